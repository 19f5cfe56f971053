// Stand-in for the one-tap sign-in SDK's privacy popup (privacyAlertIsNeedShow), styled from the AuthUIConfig.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.R;

/**
 * Over a mask, a card with the alert title, the agreement text and a confirm button. It reports
 * 700006 once shown, 700007 when closed and 700008 on confirm, which ticks the box and, unless
 * turned off, goes on to log in.
 */
public class PrivacyDialogActivity extends Activity {
    PhoneNumberAuthHelper helper;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        helper = PhoneNumberAuthHelper.current;
        helper.alert = this;
        AuthUIConfig c = helper.config;
        LoginAuthActivity page = helper.page;
        FrameLayout mask = new FrameLayout(this);
        if (c.is("PrivacyAlertMaskIsNeedShow", true)) {
            int color = c.getInt("PrivacyAlertMaskColor", Color.BLACK);
            float alpha = (Float) c.get("PrivacyAlertMaskAlpha", 0.3f);
            mask.setBackgroundColor(Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color)));
        }
        mask.setOnClickListener(view -> {
            if (c.is("TapPrivacyAlertMaskCloseAlert", true)) {
                onBackPressed();
            }
        });

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(c.getPrivacyAlertBackgroundColor());
        card.setClickable(true);
        RelativeLayout title = new RelativeLayout(this);
        title.setId(R.id.authsdk_privacy_title_view);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.addView(page.text((String) c.get("PrivacyAlertTitleContent", "Please read and agree"),
                c.getInt("PrivacyAlertTitleColor", Color.BLACK), c.getInt("PrivacyAlertTitleTextSize", 18),
                c.get("PrivacyAlertTitleTypeface", null)), titleParams);
        card.addView(title, new LinearLayout.LayoutParams(-1, page.dp(56)));
        LinearLayout protocol = new LinearLayout(this);
        protocol.setId(R.id.authsdk_privacy_protocol_view);
        protocol.setPadding(page.dp(24), 0, page.dp(24), 0);
        TextView protocolText = page.text("", Color.GRAY, c.getInt("PrivacyAlertContentTextSize", 14),
                c.get("PrivacyAlertContentTypeface", null));
        helper.showProtocol(protocolText, (String) c.get("PrivacyAlertBefore", "Please read "), (String) c.get("PrivacyAlertEnd", ""));
        protocol.addView(protocolText);
        card.addView(protocol);
        TextView button = page.text(c.getPrivacyAlertBtnText(), c.getInt("PrivacyAlertBtnTextColor", Color.WHITE),
                c.getInt("PrivacyAlertBtnTextSize", 16), c.get("PrivacyAlertBtnTypeface", null));
        button.setGravity(Gravity.CENTER);
        button.setBackground((Drawable) c.get("PrivacyAlertBtnBgStateListDrawable",
                c.get("PrivacyAlertBtnBackgroundImgDrawable", new ColorDrawable(Color.rgb(0, 122, 255)))));
        button.setOnClickListener(view -> {
            helper.setProtocolChecked(true);
            helper.click("700008", PhoneNumberAuthHelper.json("isChecked", true));
            finish();
            if (c.is("PrivacyAlertIsNeedAutoLogin", true)) {
                helper.login();
            }
        });
        LinearLayout.LayoutParams buttonParams = page.margins(-1, Math.max(48, c.getInt("PrivacyAlertBtnHeigth", 48)), 16);
        buttonParams.setMargins(page.dp(24), page.dp(16), page.dp(24), page.dp(24));
        card.addView(button, buttonParams);

        int width = c.getInt("PrivacyAlertWidth", 0);
        int height = c.getInt("PrivacyAlertHeight", 0);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(width > 0 ? page.dp(width) : -1,
                height > 0 ? page.dp(height) : -2, c.getInt("PrivacyAlertAlignment", Gravity.CENTER));
        cardParams.leftMargin = cardParams.rightMargin = width > 0 ? 0 : page.dp(32);
        mask.addView(card, cardParams);
        setContentView(mask);
        helper.click("700006", "{}");
    }

    @Override
    public void onBackPressed() {
        helper.click("700007", "{}");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (helper.alert == this) {
            helper.alert = null;
        }
        super.onDestroy();
    }
}
