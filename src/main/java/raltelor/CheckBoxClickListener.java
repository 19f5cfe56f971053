/*
 * Toggles one of the two consent checkboxes of a ConsentDialog, swaps the box image to match the
 * new state and then refreshes the agree button.
 */
package raltelor;

import android.view.View;
import android.widget.ImageView;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final ConsentDialog protocolView;
    /** True for the general box, false for the child box. */
    public final boolean general;
    public final ImageView imageView;

    public CheckBoxClickListener(ConsentDialog protocolView, boolean general, ImageView imageView) {
        this.protocolView = protocolView;
        this.general = general;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        // The new state picks the asset. An unchecked box becomes checked and shows checkedImage,
        // and a checked box shows uncheckedImage.
        String selectedAsset = "uncheckedImage";
        if (general) {
            boolean checkedState = protocolView.generalChecked;
            protocolView.generalChecked = !checkedState;
            selectedAsset = checkedState ? selectedAsset : "checkedImage";
            imageView.setImageDrawable(protocolView.loadAssetDrawable(selectedAsset));
        } else {
            boolean checkedState = protocolView.childChecked;
            protocolView.childChecked = !checkedState;
            selectedAsset = checkedState ? selectedAsset : "checkedImage";
            imageView.setImageDrawable(protocolView.loadAssetDrawable(selectedAsset));
        }
        // Runs after either branch, so the agree button always reflects both boxes' new state.
        protocolView.updateAgreeButton();
    }
}
