/*
 * One-shot pre-draw hook that rebuilds the SDK privacy dialog's layout before it is first drawn.
 * It finds the title layout, the protocol view and the clickable button inside their shared
 * parent, and measures them against the parent width and the config margins. It then moves them
 * into a vertical LinearLayout (title, scrolling protocol text, button) and fixes the parent's
 * height so the dialog fits the visible window. A finishing activity, a missing view or a
 * too-narrow parent makes it return early and leave the SDK layout as it was.
 */
package raltelor;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mobile.auth.R;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PrivacyDialogActivity;

public final class PrivacyLayoutAdjuster implements ViewTreeObserver.OnPreDrawListener {
    public final View rootView;
    public final PrivacyDialogActivity activity;
    public final AuthUIConfig config;

    public PrivacyLayoutAdjuster(View rootView, PrivacyDialogActivity activity, AuthUIConfig config) {
        this.rootView = rootView;
        this.activity = activity;
        this.config = config;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so it runs only once, even on an early return; otherwise the rebuild would
        // repeat on every frame.
        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }

        View titleView = activity.findViewById(R.id.authsdk_privacy_title_view);
        View protocolLayout = activity.findViewById(R.id.authsdk_privacy_protocol_view);
        // The title must be a RelativeLayout because it is cast below and its text later gets
        // RelativeLayout params.
        if (!(titleView instanceof RelativeLayout) || protocolLayout == null) {
            return true;
        }
        ViewGroup parent = titleView.getParent() instanceof ViewGroup ? (ViewGroup) titleView.getParent() : null;
        if (parent == null) {
            return true;
        }

        RelativeLayout titleLayout = (RelativeLayout) titleView;
        TextView titleText = LayoutHelper.findTextView(titleLayout);
        TextView protocolText = LayoutHelper.findTextView(protocolLayout);
        TextView button = LayoutHelper.findButton(parent, config.getPrivacyAlertBtnText(), titleLayout, protocolLayout);
        // Returns early unless a button with a click listener is found; that same view is moved
        // into the new layout, so its handler stays attached.
        if (titleText == null || protocolText == null || button == null || !button.hasOnClickListeners()) {
            return true;
        }

        int width = parent.getWidth();
        // Margins fall back to 24dp horizontal and 16dp vertical when the config value is not
        // positive; at density 3 the parent must then exceed 144px.
        int defaultPadding = LayoutHelper.dp(activity, config.getPrivacyAlertContentHorizontalMargin() > 0 ? config.getPrivacyAlertContentHorizontalMargin() : 24);
        if (width <= defaultPadding * 2) {
            return true;
        }

        int contentWidth = width - defaultPadding * 2;
        int verticalGap = LayoutHelper.dp(activity, config.getPrivacyAlertContentVerticalMargin() > 0 ? config.getPrivacyAlertContentVerticalMargin() : 16);
        int buttonInset = LayoutHelper.dp(activity, 24);
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // Takes the smaller of the root height and the visible window frame, so system bars or a
        // keyboard shrink the space the dialog may use.
        int dialogHeight = Math.min(rootView.getHeight(), visibleFrame.height());


        titleText.setSingleLine(false);
        titleText.setMaxLines(Integer.MAX_VALUE);
        // The title is measured 96dp narrower than the parent, which leaves 48dp on each side.
        titleText.measure(View.MeasureSpec.makeMeasureSpec(Math.max(1, width - LayoutHelper.dp(activity, 96)), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The title block is at least 64dp tall, or else the text height plus 24dp above and
        // below.
        int titleHeight = Math.max(LayoutHelper.dp(activity, 64), titleText.getMeasuredHeight() + buttonInset * 2);

        protocolText.setSingleLine(false);
        protocolText.setMaxLines(Integer.MAX_VALUE);
        protocolText.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int contentHeight = protocolText.getMeasuredHeight();

        int cfgWidth = config.getPrivacyAlertBtnWidth();
        int buttonWidth = cfgWidth > 0 ? Math.min(contentWidth, LayoutHelper.dp(activity, cfgWidth)) : contentWidth;
        // The button is at least 48dp tall, and is made taller when its measured height plus 16dp
        // needs more room.
        int buttonHeight = LayoutHelper.dp(activity, Math.max(48, config.getPrivacyAlertBtnHeigth()));
        button.measure(View.MeasureSpec.makeMeasureSpec(buttonWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        buttonHeight = Math.max(buttonHeight, button.getMeasuredHeight() + LayoutHelper.dp(activity, 16));

        // The height of everything except the protocol text: title, gap above the text, inset
        // below it, button, and margin under the button.
        int totalHeight = titleHeight + verticalGap + buttonInset + buttonHeight + buttonInset;
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setFillViewport(false);
        scrollView.setClipToPadding(false);
        // The protocol text scrolls when the dialog would not fit the visible window
        int scrollHeight = Math.min(contentHeight, Math.max(LayoutHelper.dp(activity, 24), dialogHeight - buttonInset * 2 - totalHeight));
        // Views are detached from their old parents before being re-added, since a view can have
        // only one parent.
        LayoutHelper.detach(titleLayout);
        LayoutHelper.detach(protocolText);
        LayoutHelper.detach(button);
        parent.removeAllViews();


        LinearLayout contentWrapper = new LinearLayout(activity);
        contentWrapper.setOrientation(LinearLayout.VERTICAL);
        // Uses the same width as the title measurement above, so the computed titleHeight still
        // holds.
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(Math.max(1, width - LayoutHelper.dp(activity, 96)), ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setGravity(Gravity.CENTER);
        titleText.setLayoutParams(textParams);
        contentWrapper.addView(titleLayout, new LinearLayout.LayoutParams(width, titleHeight));

        scrollView.addView(protocolText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.MarginLayoutParams linearParams = new LinearLayout.LayoutParams(contentWidth, scrollHeight);
        linearParams.setMargins(defaultPadding, verticalGap, defaultPadding, buttonInset);
        contentWrapper.addView(scrollView, linearParams);

        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        buttonLp.gravity = Gravity.CENTER_HORIZONTAL;
        buttonLp.bottomMargin = buttonInset;
        button.setGravity(Gravity.CENTER);
        contentWrapper.addView(button, buttonLp);


        GradientDrawable background = new GradientDrawable();
        background.setColor(config.getPrivacyAlertBackgroundColor());
        int[] radius = config.getPrivacyAlertCornerRadiusArray();
        // Applies radii only when exactly four are given; each radius fills both the x and y slot
        // of its corner, as setCornerRadii expects.
        if (radius != null && radius.length == 4) {
            float[] corners = new float[8];
            // 左上
            corners[0] = LayoutHelper.dp(activity, radius[0]);
            corners[1] = corners[0];
            // 右上
            corners[2] = LayoutHelper.dp(activity, radius[1]);
            corners[3] = corners[2];
            // 右下
            corners[4] = LayoutHelper.dp(activity, radius[2]);
            corners[5] = corners[4];
            // 左下
            corners[6] = LayoutHelper.dp(activity, radius[3]);
            corners[7] = corners[6];
            background.setCornerRadii(corners);
        }

        parent.setBackground(background);
        parent.setClipToOutline(true);
        parent.addView(contentWrapper, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // The fixed height equals the wrapper's children and margins: totalHeight plus the scroll
        // area.
        layoutParams.height = totalHeight + scrollHeight;
        parent.setLayoutParams(layoutParams);
        // Returning false cancels this frame's draw, so the dialog is first shown with the rebuilt
        // layout.
        return false;
    }
}
