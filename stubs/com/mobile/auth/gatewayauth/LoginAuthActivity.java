// Stand-in for the one-tap sign-in SDK's login page, styled from the AuthUIConfig; no operator network.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Nav bar, logo, masked number, slogan, login button, loading spinner, switch link and the
 * agreement line with its check box, in one column. It reports 600001 once shown, 700000 on back
 * and 700001 on switch.
 */
public class LoginAuthActivity extends Activity {
    PhoneNumberAuthHelper helper;
    CheckBox checkBox;
    ProgressBar loading;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        helper = PhoneNumberAuthHelper.current;
        helper.page = this;
        AuthUIConfig c = helper.config;
        getWindow().setStatusBarColor(c.getInt("StatusBarColor", Color.WHITE));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setBackground((Drawable) c.get("PageBackgroundDrawable", new ColorDrawable(Color.WHITE)));

        if (!c.is("NavHidden", false)) {
            LinearLayout nav = new LinearLayout(this);
            nav.setGravity(Gravity.CENTER_VERTICAL);
            nav.setBackgroundColor(c.getInt("NavColor", Color.WHITE));
            ImageView back = new ImageView(this);
            back.setImageDrawable((Drawable) c.get("NavReturnImgDrawable", null));
            back.setScaleType((ImageView.ScaleType) c.get("NavReturnScaleType", ImageView.ScaleType.FIT_CENTER));
            back.setVisibility(c.is("NavReturnHidden", false) ? View.GONE : View.VISIBLE);
            back.setOnClickListener(view -> onBackPressed());
            nav.addView(back, new LinearLayout.LayoutParams(dp(c.getInt("NavReturnImgWidth", 24)), dp(c.getInt("NavReturnImgHeight", 24))));
            nav.addView(text((String) c.get("NavText", ""), c.getInt("NavTextColor", Color.BLACK),
                    c.getInt("NavTextSizeDp", 17), c.get("NavTypeface", null)));
            column.addView(nav, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        if (!c.is("LogoHidden", false)) {
            ImageView logo = new ImageView(this);
            logo.setImageDrawable((Drawable) c.get("LogoImgDrawable", getApplicationInfo().loadIcon(getPackageManager())));
            logo.setScaleType((ImageView.ScaleType) c.get("LogoScaleType", ImageView.ScaleType.FIT_CENTER));
            column.addView(logo, margins(c.getInt("LogoWidth", 72), c.getInt("LogoHeight", 72), c.getInt("LogoOffsetY", 40)));
        }
        // The number is a fixed masked pattern here, while the SDK's page shows the SIM's own
        // number, masked, as fetched from the operator.
        column.addView(text("1** **** ****", c.getInt("NumberColor", Color.BLACK), c.getInt("NumberSizeDp", 24),
                c.get("NumberTypeface", null)), margins(-2, -2, 24));
        if (!c.is("SloganHidden", false)) {
            column.addView(text((String) c.get("SloganText", "One-tap login with this number"),
                    c.getInt("SloganTextColor", Color.GRAY), c.getInt("SloganTextSizeDp", 13), c.get("SloganTypeface", null)),
                    margins(-2, -2, 8));
        }
        TextView login = text((String) c.get("LogBtnText", "Log in with this number"), c.getInt("LogBtnTextColor", Color.WHITE),
                c.getInt("LogBtnTextSizeDp", 17), c.get("LogBtnTypeface", null));
        login.setGravity(Gravity.CENTER);
        GradientDrawable blue = new GradientDrawable();
        blue.setColor(Color.rgb(0, 122, 255));
        login.setBackground((Drawable) c.get("LogBtnBgStateListDrawable", c.get("LogBtnBackgroundDrawable", blue)));
        login.setOnClickListener(view -> helper.login());
        LinearLayout.LayoutParams loginParams = margins(c.getInt("LogBtnWidth", -1), c.getInt("LogBtnHeight", 48), 32);
        loginParams.leftMargin = loginParams.rightMargin = dp(c.getInt("LogBtnMarginLeftAndRight", 32));
        column.addView(login, loginParams);
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        column.addView(loading, margins(-2, -2, 8));
        if (!c.is("SwitchAccHidden", false)) {
            TextView other = text((String) c.get("SwitchAccText", "Other login methods"), c.getInt("SwitchAccTextColor", Color.GRAY),
                    c.getInt("SwitchAccTextSizeDp", 14), c.get("SwitchTypeface", null));
            other.setOnClickListener(view -> helper.tokenListener.onTokenFailed(
                    PhoneNumberAuthHelper.json("code", "700001", "msg", "Switch to another login method")));
            column.addView(other, margins(-2, -2, 16));
        }

        LinearLayout privacy = new LinearLayout(this);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(this);
        checkBox.setChecked(helper.checked);
        checkBox.setVisibility(c.is("CheckboxHidden", false) ? View.GONE : View.VISIBLE);
        Drawable checkedImage = (Drawable) c.get("CheckedImgDrawable", null);
        Drawable uncheckedImage = (Drawable) c.get("UncheckedImgDrawable", null);
        if (checkedImage != null && uncheckedImage != null) {
            StateListDrawable box = new StateListDrawable();
            box.addState(new int[]{android.R.attr.state_checked}, checkedImage);
            box.addState(new int[]{}, uncheckedImage);
            checkBox.setButtonDrawable(box);
        }
        checkBox.setOnClickListener(view -> {
            helper.checked = checkBox.isChecked();
            helper.click("700003", PhoneNumberAuthHelper.json("isChecked", helper.checked));
        });
        privacy.addView(checkBox);
        TextView protocol = text("", Color.GRAY, c.getInt("PrivacyTextSizeDp", 12), c.get("ProtocolTypeface", null));
        helper.showProtocol(protocol, (String) c.get("PrivacyBefore", "I have read and agree to "), (String) c.get("PrivacyEnd", ""));
        privacy.addView(protocol, new LinearLayout.LayoutParams(0, -2, 1f));
        column.addView(new View(this), new LinearLayout.LayoutParams(1, 0, 1f));
        column.addView(privacy, margins(-1, -2, 0));
        setContentView(column);
        helper.tokenListener.onTokenSuccess(PhoneNumberAuthHelper.json("code", "600001", "msg", "Login page shown"));
    }

    @Override
    public void onBackPressed() {
        helper.tokenListener.onTokenFailed(PhoneNumberAuthHelper.json("code", "700000", "msg", "User cancelled login"));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (helper.page == this) {
            helper.page = null;
        }
        super.onDestroy();
    }

    TextView text(String value, int color, int sizeDp, Object typeface) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTypeface((Typeface) typeface);
        return view;
    }

    /** Width and height in dp (-1 match parent, -2 wrap content), with a top margin in dp. */
    LinearLayout.LayoutParams margins(int width, int height, int top) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width < 0 ? width : dp(width), height < 0 ? height : dp(height));
        params.topMargin = dp(top);
        return params;
    }

    int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
