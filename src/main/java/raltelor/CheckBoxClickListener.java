package raltelor;

import android.view.View;
import android.widget.ImageView;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final ConsentDialog protocolView;
    /**
     * Selects which box this listener toggles (true means the general box), not its state.
     */
    public final boolean checked;
    public final ImageView imageView;

    public CheckBoxClickListener(ConsentDialog protocolView, boolean checked, ImageView imageView) {
        this.protocolView = protocolView;
        this.checked = checked;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        final ConsentDialog dialogView = protocolView;
        final boolean isGeneral = checked;
        final ImageView marker = imageView;
        String selectedAsset = "uncheckedImage";
        if (isGeneral) {
            boolean checkedState = dialogView.generalChecked;
            dialogView.generalChecked = !checkedState;
            // The image reflects the new state: a box that was checked shows "uncheckedImage".
            selectedAsset = checkedState ? selectedAsset : "checkedImage";
            marker.setImageDrawable(dialogView.loadAssetDrawable(selectedAsset));
        } else {
            boolean checkedState = dialogView.childChecked;
            dialogView.childChecked = !checkedState;
            selectedAsset = checkedState ? selectedAsset : "checkedImage";
            marker.setImageDrawable(dialogView.loadAssetDrawable(selectedAsset));
        }
        // Runs after every toggle so the agree button follows both flags.
        dialogView.updateAgreeButton();
    }
}
