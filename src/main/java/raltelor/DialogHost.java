/*
 * Builds and shows, at most one at a time, a non-cancellable dialog for the given activity, and
 * hideDialog closes it. show lays out a white rounded panel with a title, the content text with
 * its link spans, and two buttons of equal width. Each button gets a DialogClickListener bound to
 * this host. Every text goes through getString, and every size goes through dp, which scales by
 * the activity's display density.
 */
package raltelor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.Map;

import textutil.ToStringHelper;

/**
 * The login-protocol alert: a centred card with a title, the agreement text whose named documents
 * are links, and disagree/agree buttons. Texts come from the loginProtocolAlert map by key, and a
 * missing key reads as an empty string.
 */
public final class DialogHost {
    public static final int linkColor = Color.rgb(83, 173, 240);
    public final Activity activity;
    public final Map<?, ?> strings;
    public final DialogContext context;
    /**
     * Null until show runs, and null again after hideDialog.
     */
    public Dialog dialog;

    public DialogHost(Activity activity, Map<?, ?> strings, FlutterPlugin.FlutterAssets assets,
            DialogContext context) {
        this.activity = activity;
        this.strings = strings;
        this.context = context;
    }

    public void show() {
        // A dialog window cannot be added for an activity that is finishing or destroyed, so show
        // does nothing in that case.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A dialog that exists but is no longer showing is replaced by a new one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the buttons close it.
        dialog.setCancelable(false);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(20), dp(20), dp(20), dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        panel.setBackground(background);

        TextView title = createTextView(17, ConsentDialog.titleColor, getString("title"), true);
        title.setGravity(Gravity.CENTER);
        panel.addView(title);

        // As in ConsentDialog, the first occurrence of each name, in 《》 brackets if present, links to its url.
        String text = getString("content");
        SpannableString spanned = new SpannableString(text);
        // Each pair holds a name key and a url key in strings.
        String[][] links = {{"privacyName", "privacyUrl"}, {"userAgreementName", "userAgreementUrl"}};
        for (String[] link : links) {
            String name = getString(link[0]);
            // Content "Read 《Privacy》 now" with privacyName "Privacy" links all of "《Privacy》",
            // brackets included; content "Read Privacy now" falls back to linking "Privacy".
            String displayName = ToStringHelper.concat("《", name, "》");
            if (!text.contains(displayName)) {
                displayName = name;
            }
            // An empty name is skipped, because its fallback text would match at index 0 and add
            // an empty span.
            int start = name.isEmpty() ? -1 : text.indexOf(displayName);
            if (start >= 0) {
                // Only the first match is linked, because indexOf finds just one.
                spanned.setSpan(new PrivacyLinkSpan(this, name, getString(link[1]), 1),
                        start, start + displayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        TextView content = createTextView(14, ConsentDialog.bodyColor, "", false);
        content.setText(spanned);
        // Without a link movement method the spans still show, but tapping them does nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight that would be drawn behind a tapped link.
        content.setHighlightColor(Color.TRANSPARENT);
        content.setLineSpacing(0f, 1.35f);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(12);
        contentParams.bottomMargin = dp(20);
        panel.addView(content, contentParams);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width and weight 1 on both buttons make them share the row equally, each 44dp tall.
        buttons.addView(createButton(getString("disagreeText"), false, new DialogClickListener(this, 0)),
                new LinearLayout.LayoutParams(0, dp(44), 1f));
        LinearLayout.LayoutParams agreeParams = new LinearLayout.LayoutParams(0, dp(44), 1f);
        // This left margin is the 12dp gap between the two buttons.
        agreeParams.leftMargin = dp(12);
        buttons.addView(createButton(getString("agreeText"), true, new DialogClickListener(this, 1)), agreeParams);
        panel.addView(buttons);

        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the default dialog background so the panel's rounded corners show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /** The reference is cleared even when the dialog was not showing. */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public TextView createButton(String text, boolean primary, DialogClickListener listener) {
        // Primary buttons get white text on a ConsentDialog.brightBlue fill; other buttons use the
        // hint colour on the background colour.
        TextView button = createTextView(16, primary ? Color.WHITE : ConsentDialog.hintColor, text, true);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(primary ? ConsentDialog.brightBlue : ConsentDialog.backgroundColor);
        background.setCornerRadius(dp(22));
        button.setBackground(background);
        button.setOnClickListener(listener);
        return button;
    }

    public TextView createTextView(int textSize, int color, String text, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(textSize);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        return view;
    }

    public int dp(float value) {
        // Rounded to the nearest pixel: 20dp at density 2.75 gives 55px.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    public String getString(String key) {
        Object value = strings.get(key);
        // Values that are not strings come through toString; a missing key or a null value gives
        // "".
        return value == null ? "" : value.toString();
    }
}
