/*
 * Builds and shows a full-screen consent dialog that cannot be cancelled. Its text comes from a
 * map of strings looked up by key, and its images come from Flutter assets. show() builds a dimmed
 * root that holds a bottom panel 86% of the screen tall: a title, scrolling text sections, a
 * collapsed details block, a rules line with a link, and a fixed options area with two consent
 * rows and two buttons. The generalChecked and childChecked flags, with agreeLabel and agreeShadow
 * captured in show(), drive updateAgreeButton(). A missing key reads as an empty string, and an
 * image that cannot load becomes a null drawable.
 */
package raltelor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.p1_2;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.io.InputStream;
import java.util.Map;

import windowutil.WindowHelper;

import tasks.ConsentInsetsListener;

import textutil.ToStringHelper;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerLegacy;
import insets.InsetsListeners;

public final class ConsentDialog {
    public static final int blue = Color.rgb(38, 139, 213);
    public static final int brightBlue = Color.rgb(83, 173, 240);
    public static final int paleBlue = Color.rgb(169, 214, 248);
    public static final int lightBlue = Color.rgb(146, 197, 234);
    public static final int titleColor = Color.rgb(61, 61, 61);
    public static final int bodyColor = Color.rgb(112, 112, 112);
    public static final int hintColor = Color.rgb(154, 154, 154);
    public static final int borderColor = Color.rgb(221, 221, 221);
    public static final int backgroundColor = Color.rgb(237, 237, 237);
    public static final int inactiveColor = Color.rgb(203, 203, 203);
    public final Activity activity;
    /**
     * Read only through getString, which turns an absent key or a null value into an empty string.
     */
    public final Map<?, ?> strings;
    /**
     * May be null, in which case loadAssetDrawable returns null without opening any asset.
     */
    public final FlutterPlugin.FlutterAssets assets;
    public final DialogContext host;
    /**
     * Null until show() builds a dialog, and set back to null by dismissDialog(). show() checks it
     * so that a second dialog is not created while one is showing.
     */
    public Dialog dialog;
    /**
     * Both flags start false and are not reset by show(). updateAgreeButton draws the agree button
     * as enabled only when both are true.
     */
    public boolean generalChecked;
    public boolean childChecked;
    /**
     * Found by tag on the agree button built in show(). Until then agreeLabel is null and
     * updateAgreeButton does nothing.
     */
    public TextView agreeLabel;
    public TextView agreeShadow;
    public LinearLayout optionsLayout;

    public ConsentDialog(
            Activity activity, Map<?, ?> strings, FlutterPlugin.FlutterAssets assets,
            DialogContext host) {
        this.activity = activity;
        this.strings = strings;
        this.assets = assets;
        this.host = host;
    }

    /**
     * Makes the window full screen, with a transparent background and transparent system bars, so
     * content is laid out behind the status and navigation bars. Each step sets a fixed value, so
     * calling it twice gives the same result.
     */
    public static void setupWindow(Window window) {
        WindowHelper.setFitsSystemWindows(window, false);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // No window dim is used; the darkening comes from the scrim view that show() adds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.FILL;
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // The contrast-enforcement setters exist only from Android 10 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
            window.setStatusBarContrastEnforced(false);
        }
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The light navigation bar flag needs API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
        // Picks one controller class by SDK level: 35 and up, 30 to 34, 26 to 29, or below 26.
        int sdk = Build.VERSION.SDK_INT;
        p1_2 insetsController;
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            insetsController = new InsetsControllerApi35(window);
        } else if (sdk >= Build.VERSION_CODES.R) {
            insetsController = new InsetsControllerApi30(window);
        } else if (sdk >= Build.VERSION_CODES.O) {
            insetsController = new InsetsControllerApi26(window);
        } else {
            insetsController = new InsetsControllerLegacy(window);
        }
        insetsController.G(false);
        insetsController.F(true);
    }

    // 每个参数最低位为 1 时设置上边距，否则设置下边距；其余位为边距值。
    public static LinearLayout.LayoutParams marginParams(int... encodedMargins) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int encodedMargin : encodedMargins) {
            if ((encodedMargin & 1) == 1) {
                params.topMargin = encodedMargin >> 1;
            } else {
                params.bottomMargin = encodedMargin >> 1;
            }
        }
        return params;
    }

    /**
     * Adds a bold 14sp title and then a body paragraph. At density 2 the title gets a 32px top
     * margin (encoded 65) and a 12px bottom margin (encoded 24).
     */
    public void addSection(LinearLayout parent, String titleKey, String contentKey) {
        parent.addView(
                createTextView(14, titleColor, getString(titleKey), true),
                marginParams(dp(16) << 1 | 1, dp(6) << 1)
        );
        parent.addView(createBodyText(getString(contentKey)));
    }

    /**
     * Builds a 16dp check image next to the consent text. Each name found in the text becomes a
     * link span. For each name the code first looks for it wrapped in 《》. If that form is absent
     * it uses the bare name, and it links only the first match. A name not found gets no span.
     * urlKeys is indexed by the same position, so it needs an entry for every name that is found,
     * or an ArrayIndexOutOfBoundsException is thrown.
     */
    public LinearLayout createConsentRow(
            String baseKey, String[] nameKeys, String[] urlKeys, boolean general) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.TOP);

        ImageView checkBox = new ImageView(activity);
        checkBox.setScaleType(ImageView.ScaleType.FIT_CENTER);
        checkBox.setImageDrawable(loadAssetDrawable("uncheckedImage"));
        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(
                dp(16), dp(16));
        checkParams.rightMargin = dp(2);
        row.addView(checkBox, checkParams);

        String text = getString(baseKey);
        SpannableString spanned = new SpannableString(text);
        for (int index = 0; index < nameKeys.length; index++) {
            String name = getString(nameKeys[index]);
            String displayName = ToStringHelper.concat("《", name, "》");
            if (!text.contains(displayName)) {
                displayName = name;
            }
            int start = text.indexOf(displayName);
            if (start >= 0) {
                spanned.setSpan(new PrivacyLinkSpan(this, name, getString(urlKeys[index]), 0),
                        start, start + displayName.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Width 0 with weight 1 lets the text fill the rest of the row beside the check image.
        // LinkMovementMethod is what lets the spans receive taps, and the transparent highlight
        // hides the tint on tap.
        TextView consentText = createTextView(12, bodyColor, "", false);
        consentText.setText(spanned);
        consentText.setMovementMethod(LinkMovementMethod.getInstance());
        consentText.setHighlightColor(Color.TRANSPARENT);
        row.addView(consentText, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        // One listener serves both the image and the whole row, so a tap on either goes to the
        // same handler. It receives this dialog, the row's general flag and the image.
        CheckBoxClickListener listener = new CheckBoxClickListener(this, general,
                checkBox);
        checkBox.setOnClickListener(listener);
        row.setOnClickListener(listener);
        return row;
    }

    /**
     * The field is cleared even when nothing is showing, so the next show() builds a new dialog.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Rounds dp to pixels with the screen density; for example dp(16) at density 2.75 is
     * round(44.0) = 44.
     */
    public int dp(float value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Maps the key to an asset name, the asset name to a path through the Flutter assets, and the
     * path to a stream. try-with-resources closes the stream. Any exception, such as a missing or
     * undecodable file, gives null.
     */
    public Drawable loadAssetDrawable(String identifierKey) {
        String asset = getString(identifierKey);
        if (asset.isEmpty() || assets == null) {
            return null;
        }
        String path = assets.getAssetFilePathByName(asset);
        try (InputStream stream = activity.getAssets().open(path)) {
            return Drawable.createFromStream(stream, asset);
        } catch (Exception ignored) {
            return null;
        }
    }

    public TextView createBodyText(String text) {
        TextView view = createTextView(13, bodyColor, text, false);
        view.setLineSpacing(0f, 1.35f);
        return view;
    }

    /**
     * The radii array holds x/y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners. topOnly zeroes the last four values so the bottom corners stay square.
     */
    public GradientDrawable createRoundedBackground(
            int color, int radiusDp, boolean topOnly) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        float radius = dp(radiusDp);
        float[] radii = topOnly
                ? new float[]{radius, radius, radius, radius, 0, 0, 0, 0}
                : new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        background.setCornerRadii(radii);
        return background;
    }

    /**
     * Stacks two 48dp rounded views in a FrameLayout. The shadow is pushed down 4dp and the label
     * sits on top with top gravity, so a 4dp band of the shadow colour shows below the label. The
     * caller gives the button 52dp (48 + 4). The tags let show() find both parts later.
     */
    public FrameLayout createButton(
            String baseText, boolean primary, View.OnClickListener listener) {
        FrameLayout button = new FrameLayout(activity);
        // An empty view used only as a coloured block, so the text size and colour passed here
        // have no visible effect.
        TextView shadow = createTextView(1, 0, "", false);
        shadow.setTag("shadow");
        shadow.setBackground(createRoundedBackground(
                primary ? blue : inactiveColor, 100, false));
        FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        shadowParams.topMargin = dp(4);
        button.addView(shadow, shadowParams);

        TextView label = createTextView(16, primary ? Color.WHITE : hintColor, baseText, true);
        label.setTag("label");
        label.setGravity(Gravity.CENTER);
        label.setBackground(createRoundedBackground(
                primary ? brightBlue : backgroundColor, 100, false));
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        labelParams.gravity = Gravity.TOP;
        button.addView(label, labelParams);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Does nothing if the activity is finishing or destroyed, or if a dialog from this object is
     * already showing.
     */
    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        // The back key and taps outside do not close the dialog; only code paths such as
        // dismissDialog() do.
        dialog.setCancelable(false);

        FrameLayout root = new FrameLayout(activity);
        View scrim = new View(activity);
        // 蒙版透明度约保留 60%，让返回的应用界面可见。
        scrim.setBackgroundColor(Color.argb(102, 0, 0, 0));
        root.addView(scrim, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout dialogView = new LinearLayout(activity);
        dialogView.setOrientation(LinearLayout.VERTICAL);
        // 面板顶部圆角 12dp。
        dialogView.setBackground(createRoundedBackground(Color.WHITE, 12, true));

        TextView title = createTextView(
                18, titleColor, getString("title"), true);
        title.setGravity(Gravity.CENTER);
        dialogView.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(58)));

        // Height 0 with weight 1 gives the scroll view the space between the title and the options
        // area. fillViewport stretches the content to at least that height.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setFillViewport(true);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(20), dp(4), dp(20), dp(12));

        content.addView(createBodyText(getString("intro")));
        addSection(content, "aiServiceTitle", "aiServiceContent");

        TextView disclaimer = createBodyText(getString("aiServiceNotice"));
        disclaimer.setPadding(dp(12), dp(12), dp(12), dp(12));
        disclaimer.setBackground(createRoundedBackground(
                Color.rgb(221, 239, 252), 12, false));
        // Encodes a top margin of 0 and a bottom margin of 4dp.
        content.addView(disclaimer, marginParams(dp(0) << 1 | 1, dp(4) << 1));

        addSection(content, "identityTitle", "identityContent");
        addSection(content, "informationTitle", "informationContent");

        LinearLayout details = new LinearLayout(activity);
        details.setOrientation(LinearLayout.VERTICAL);
        LinearLayout detailsHeader = new LinearLayout(activity);
        detailsHeader.setOrientation(LinearLayout.HORIZONTAL);
        detailsHeader.setGravity(Gravity.CENTER_VERTICAL);
        detailsHeader.setPadding(0, dp(12), 0, dp(12));
        TextView detailsTitle = createTextView(
                14, titleColor, getString("detailsTitle"), true);
        detailsTitle.setGravity(Gravity.CENTER_VERTICAL);
        detailsHeader.addView(detailsTitle, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView arrow = new ImageView(activity);
        arrow.setScaleType(ImageView.ScaleType.FIT_CENTER);
        arrow.setImageDrawable(loadAssetDrawable("detailsArrowImage"));
        detailsHeader.addView(arrow, new LinearLayout.LayoutParams(dp(10), dp(6)));
        TextView detailsContent = createBodyText(getString("detailsContent"));
        // The details start hidden. The header's listener receives the content view and the arrow.
        detailsContent.setVisibility(View.GONE);
        detailsHeader.setOnClickListener(
                new ToggleOrBackClickListener(detailsContent, arrow, 0));
        details.addView(detailsHeader);
        details.addView(detailsContent);
        content.addView(details);

        // The child privacy name is appended in 《》, so the bracketed form is always present and
        // the bare-name fallback below is not reached here. indexOf links the first match, which
        // can fall inside completeRules if that text already contains the name.
        String rules = getString("completeRules") + " 《"
                + getString("childPrivacyName") + "》";
        String childPrivacyName = getString("childPrivacyName");
        String childPrivacyUrl = getString("childPrivacyUrl");
        SpannableString spanned = new SpannableString(rules);
        String displayName = ToStringHelper.concat("《", childPrivacyName, "》");
        if (!rules.contains(displayName)) {
            displayName = childPrivacyName;
        }
        int start = rules.indexOf(displayName);
        if (start >= 0) {
            spanned.setSpan(new PrivacyLinkSpan(this, childPrivacyName, childPrivacyUrl, 0),
                    start, start + displayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView completeRules = createTextView(12, hintColor, "", false);
        completeRules.setText(spanned);
        completeRules.setMovementMethod(LinkMovementMethod.getInstance());
        content.addView(completeRules);

        scrollView.addView(content);
        dialogView.addView(scrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        optionsLayout = new LinearLayout(activity);
        optionsLayout.setOrientation(LinearLayout.VERTICAL);
        optionsLayout.setPadding(dp(20), dp(12), dp(20), dp(16));
        GradientDrawable optionsBackground = new GradientDrawable();
        optionsBackground.setColor(Color.WHITE);
        // A stroke width of 1 is one pixel, not one dp.
        optionsBackground.setStroke(1, borderColor);
        optionsLayout.setBackground(optionsBackground);
        // Both rows start unchecked; the last argument tells the general row from the child row.
        optionsLayout.addView(createConsentRow(
                "generalConfirmation",
                new String[]{"privacyName", "userAgreementName"},
                new String[]{"privacyUrl", "userAgreementUrl"},
                true));
        optionsLayout.addView(createConsentRow(
                "childConfirmation",
                new String[]{"childPrivacyName"},
                new String[]{"childPrivacyUrl"},
                false), marginParams(dp(10) << 1 | 1));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The same params object is given to both buttons, so each takes an equal share of the
        // width around the 12dp gap.
        LinearLayout.LayoutParams disagreeParams = new LinearLayout.LayoutParams(
                0, dp(52), 1f);
        buttons.addView(createButton(
                getString("disagreeText"), false, new LoginClickListener(this, 0)), disagreeParams);
        View buttonGap = new View(activity);
        buttons.addView(buttonGap, new LinearLayout.LayoutParams(dp(12), 1));
        View agreeButton = createButton(
                getString("agreeText"), true, new LoginClickListener(this, 1));
        // The agree views are captured before updateAgreeButton runs. The first render uses the
        // current flags, which give the disabled colours when both are still false.
        agreeLabel = agreeButton.findViewWithTag("label");
        agreeShadow = agreeButton.findViewWithTag("shadow");
        buttons.addView(agreeButton, disagreeParams);
        optionsLayout.addView(buttons, marginParams(dp(14) << 1 | 1));
        updateAgreeButton();
        dialogView.addView(optionsLayout);

        int screenHeight;
        // From API 30 the current window bounds are used; older versions use the display's real
        // size, which includes the system bars. Example: a height of 2400 gives a panel of
        // round(2064.0) = 2064.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect metricsBounds = activity.getWindowManager()
                    .getCurrentWindowMetrics().getBounds();
            screenHeight = metricsBounds.height();
        } else {
            Point realSize = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
            screenHeight = realSize.y;
        }
        int panelHeight = Math.round(screenHeight * 0.86f);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, panelHeight);
        panelParams.gravity = Gravity.BOTTOM;
        root.addView(dialogView, panelParams);

        // setupWindow runs both before and after dialog.show(), and the insets are requested again
        // once the dialog is visible. The insets listener is attached to the root.
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            setupWindow(window);
            ConsentInsetsListener insetsTask = new ConsentInsetsListener(28, this);
            InsetsListeners.setListener(root, insetsTask);
        }
        dialog.show();
        if (window != null) {
            setupWindow(window);
            root.requestApplyInsets();
        }
    }

    /**
     * setTextSize(float) reads the size as sp.
     */
    public TextView createTextView(
            int textSize, int color, String text, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(textSize);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        return view;
    }

    /**
     * New drawables are built on every call. When disabled, the label text is white at 128/255
     * alpha on paleBlue with a lightBlue shadow; when enabled it is solid white on brightBlue with
     * a blue shadow.
     */
    public void updateAgreeButton() {
        if (agreeLabel == null) {
            return;
        }
        boolean enabled = generalChecked && childChecked;
        agreeLabel.setTextColor(enabled ? Color.WHITE : Color.argb(128, 255, 255, 255));
        agreeLabel.setBackground(createRoundedBackground(
                enabled ? brightBlue : paleBlue, 100, false));
        if (agreeShadow != null) {
            agreeShadow.setBackground(createRoundedBackground(
                    enabled ? blue : lightBlue, 100, false));
        }
    }

    /**
     * A non-String value is converted with toString.
     */
    public String getString(String key) {
        Object value = strings.get(key);
        return value == null ? "" : value.toString();
    }

}
