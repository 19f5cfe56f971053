// Stand-in for the one-tap sign-in SDK's login-page style: each Builder setter keeps its value under its name less "set".
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import java.util.HashMap;

/** The login page and the privacy popup read the values back. */
public class AuthUIConfig {
    final HashMap<String, Object> values;

    AuthUIConfig(HashMap<String, Object> values) {
        this.values = values;
    }

    Object get(String key, Object fallback) {
        Object value = values.get(key);
        return value != null ? value : fallback;
    }

    int getInt(String key, int fallback) {
        return (Integer) get(key, fallback);
    }

    boolean is(String key, boolean fallback) {
        return (Boolean) get(key, fallback);
    }

    public String getPrivacyAlertBtnText() {
        return (String) get("PrivacyAlertBtnContent", "Agree and continue");
    }

    public int getPrivacyAlertContentHorizontalMargin() {
        return getInt("PrivacyAlertContentHorizontalMargin", 0);
    }

    public int getPrivacyAlertContentVerticalMargin() {
        return getInt("PrivacyAlertContentVerticalMargin", 0);
    }

    public int getPrivacyAlertBtnWidth() {
        return getInt("PrivacyAlertBtnWidth", 0);
    }

    public int getPrivacyAlertBtnHeigth() {
        return getInt("PrivacyAlertBtnHeigth", 0);
    }

    public int getPrivacyAlertBackgroundColor() {
        return getInt("PrivacyAlertBackgroundColor", 0xFFFFFFFF);
    }

    public int[] getPrivacyAlertCornerRadiusArray() {
        return (int[]) values.get("PrivacyAlertCornerRadiusArray");
    }

    public static class Builder {
        final HashMap<String, Object> values = new HashMap<>();

        Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }

        public Builder privacyAlertProtocolLineSpaceDp(int v) { return put("PrivacyAlertProtocolLineSpaceDp", v); }
        public Builder privacyAlertProtocolNameUseUnderLine(boolean v) { return put("PrivacyAlertProtocolNameUseUnderLine", v); }
        public Builder protocolLineSpaceDp(int v) { return put("ProtocolLineSpaceDp", v); }
        public Builder protocolNameUseUnderLine(boolean v) { return put("ProtocolNameUseUnderLine", v); }
        public Builder setAppPrivacyColor(int base, int link) { return put("AppPrivacyColor", new int[]{base, link}); }
        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyThree(String name, String url) { return put("AppPrivacyThree", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("AppPrivacyTwo", new String[]{name, url}); }
        public Builder setAuthPageActIn(String name, String url) { return put("AuthPageActIn", new String[]{name, url}); }
        public Builder setAuthPageActOut(String name, String url) { return put("AuthPageActOut", new String[]{name, url}); }
        public Builder setBottomNavColor(int v) { return put("BottomNavColor", v); }
        public Builder setCheckBoxHeight(int v) { return put("CheckBoxHeight", v); }
        public Builder setCheckboxHidden(boolean v) { return put("CheckboxHidden", v); }
        public Builder setCheckBoxMarginTop(int v) { return put("CheckBoxMarginTop", v); }
        public Builder setCheckBoxShakePath(String v) { return put("CheckBoxShakePath", v); }
        public Builder setCheckBoxWidth(int v) { return put("CheckBoxWidth", v); }
        public Builder setCheckedImgDrawable(Drawable v) { return put("CheckedImgDrawable", v); }
        public Builder setDialogAlpha(float v) { return put("DialogAlpha", v); }
        public Builder setDialogBottom(boolean v) { return put("DialogBottom", v); }
        public Builder setDialogHeight(int v) { return put("DialogHeight", v); }
        public Builder setDialogOffsetX(int v) { return put("DialogOffsetX", v); }
        public Builder setDialogOffsetY(int v) { return put("DialogOffsetY", v); }
        public Builder setDialogWidth(int v) { return put("DialogWidth", v); }
        public Builder setHiddenLoading(boolean v) { return put("HiddenLoading", v); }
        public Builder setLightColor(boolean v) { return put("LightColor", v); }
        public Builder setLoadingBackgroundDrawable(Drawable v) { return put("LoadingBackgroundDrawable", v); }
        public Builder setLoadingImgDrawable(Drawable v) { return put("LoadingImgDrawable", v); }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return put("LogBtnBackgroundDrawable", v); }
        public Builder setLogBtnBgStateListDrawable(StateListDrawable v) { return put("LogBtnBgStateListDrawable", v); }
        public Builder setLogBtnHeight(int v) { return put("LogBtnHeight", v); }
        public Builder setLogBtnLayoutGravity(int v) { return put("LogBtnLayoutGravity", v); }
        public Builder setLogBtnMarginLeftAndRight(int v) { return put("LogBtnMarginLeftAndRight", v); }
        public Builder setLogBtnOffsetX(int v) { return put("LogBtnOffsetX", v); }
        public Builder setLogBtnOffsetY(int v) { return put("LogBtnOffsetY", v); }
        public Builder setLogBtnOffsetY_B(int v) { return put("LogBtnOffsetY_B", v); }
        public Builder setLogBtnText(String v) { return put("LogBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return put("LogBtnTextColor", v); }
        public Builder setLogBtnTextSizeDp(int v) { return put("LogBtnTextSizeDp", v); }
        public Builder setLogBtnToastHidden(boolean v) { return put("LogBtnToastHidden", v); }
        public Builder setLogBtnTypeface(Typeface v) { return put("LogBtnTypeface", v); }
        public Builder setLogBtnWidth(int v) { return put("LogBtnWidth", v); }
        public Builder setLogoHeight(int v) { return put("LogoHeight", v); }
        public Builder setLogoHidden(boolean v) { return put("LogoHidden", v); }
        public Builder setLogoImgDrawable(Drawable v) { return put("LogoImgDrawable", v); }
        public Builder setLogoOffsetY(int v) { return put("LogoOffsetY", v); }
        public Builder setLogoOffsetY_B(int v) { return put("LogoOffsetY_B", v); }
        public Builder setLogoScaleType(ImageView.ScaleType v) { return put("LogoScaleType", v); }
        public Builder setLogoWidth(int v) { return put("LogoWidth", v); }
        public Builder setNavColor(int v) { return put("NavColor", v); }
        public Builder setNavHidden(boolean v) { return put("NavHidden", v); }
        public Builder setNavReturnHidden(boolean v) { return put("NavReturnHidden", v); }
        public Builder setNavReturnImgDrawable(Drawable v) { return put("NavReturnImgDrawable", v); }
        public Builder setNavReturnImgHeight(int v) { return put("NavReturnImgHeight", v); }
        public Builder setNavReturnImgWidth(int v) { return put("NavReturnImgWidth", v); }
        public Builder setNavReturnScaleType(ImageView.ScaleType v) { return put("NavReturnScaleType", v); }
        public Builder setNavText(String v) { return put("NavText", v); }
        public Builder setNavTextColor(int v) { return put("NavTextColor", v); }
        public Builder setNavTextSizeDp(int v) { return put("NavTextSizeDp", v); }
        public Builder setNavTypeface(Typeface v) { return put("NavTypeface", v); }
        public Builder setNumberColor(int v) { return put("NumberColor", v); }
        public Builder setNumberFieldOffsetX(int v) { return put("NumberFieldOffsetX", v); }
        public Builder setNumberLayoutGravity(int v) { return put("NumberLayoutGravity", v); }
        public Builder setNumberSizeDp(int v) { return put("NumberSizeDp", v); }
        public Builder setNumberTypeface(Typeface v) { return put("NumberTypeface", v); }
        public Builder setNumFieldOffsetY(int v) { return put("NumFieldOffsetY", v); }
        public Builder setNumFieldOffsetY_B(int v) { return put("NumFieldOffsetY_B", v); }
        public Builder setPackageName(String v) { return put("PackageName", v); }
        public Builder setPageBackgroundDrawable(Drawable v) { return put("PageBackgroundDrawable", v); }
        public Builder setPrivacyAlertAlignment(int v) { return put("PrivacyAlertAlignment", v); }
        public Builder setPrivacyAlertAlpha(float v) { return put("PrivacyAlertAlpha", v); }
        public Builder setPrivacyAlertBackgroundColor(int v) { return put("PrivacyAlertBackgroundColor", v); }
        public Builder setPrivacyAlertBefore(String v) { return put("PrivacyAlertBefore", v); }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v) { return put("PrivacyAlertBtnBackgroundImgDrawable", v); }
        public Builder setPrivacyAlertBtnBgStateListDrawable(StateListDrawable v) { return put("PrivacyAlertBtnBgStateListDrawable", v); }
        public Builder setPrivacyAlertBtnContent(String v) { return put("PrivacyAlertBtnContent", v); }
        public Builder setPrivacyAlertBtnHeigth(int v) { return put("PrivacyAlertBtnHeigth", v); }
        public Builder setPrivacyAlertBtnHorizontalMargin(int v) { return put("PrivacyAlertBtnHorizontalMargin", v); }
        public Builder setPrivacyAlertBtnOffsetX(int v) { return put("PrivacyAlertBtnOffsetX", v); }
        public Builder setPrivacyAlertBtnOffsetY(int v) { return put("PrivacyAlertBtnOffsetY", v); }
        public Builder setPrivacyAlertBtnTextColor(int v) { return put("PrivacyAlertBtnTextColor", v); }
        public Builder setPrivacyAlertBtnTextSize(int v) { return put("PrivacyAlertBtnTextSize", v); }
        public Builder setPrivacyAlertBtnTypeface(Typeface v) { return put("PrivacyAlertBtnTypeface", v); }
        public Builder setPrivacyAlertBtnVerticalMargin(int v) { return put("PrivacyAlertBtnVerticalMargin", v); }
        public Builder setPrivacyAlertBtnWidth(int v) { return put("PrivacyAlertBtnWidth", v); }
        public Builder setPrivacyAlertCloseBtnShow(boolean v) { return put("PrivacyAlertCloseBtnShow", v); }
        public Builder setPrivacyAlertCloseImagDrawable(Drawable v) { return put("PrivacyAlertCloseImagDrawable", v); }
        public Builder setPrivacyAlertCloseImgHeight(int v) { return put("PrivacyAlertCloseImgHeight", v); }
        public Builder setPrivacyAlertCloseImgWidth(int v) { return put("PrivacyAlertCloseImgWidth", v); }
        public Builder setPrivacyAlertCloseScaleType(ImageView.ScaleType v) { return put("PrivacyAlertCloseScaleType", v); }
        public Builder setPrivacyAlertContentAlignment(int v) { return put("PrivacyAlertContentAlignment", v); }
        public Builder setPrivacyAlertContentBackgroundColor(int v) { return put("PrivacyAlertContentBackgroundColor", v); }
        public Builder setPrivacyAlertContentBaseColor(int v) { return put("PrivacyAlertContentBaseColor", v); }
        public Builder setPrivacyAlertContentColor(int v) { return put("PrivacyAlertContentColor", v); }
        public Builder setPrivacyAlertContentHorizontalMargin(int v) { return put("PrivacyAlertContentHorizontalMargin", v); }
        public Builder setPrivacyAlertContentTextSize(int v) { return put("PrivacyAlertContentTextSize", v); }
        public Builder setPrivacyAlertContentTypeface(Typeface v) { return put("PrivacyAlertContentTypeface", v); }
        public Builder setPrivacyAlertContentVerticalMargin(int v) { return put("PrivacyAlertContentVerticalMargin", v); }
        public Builder setPrivacyAlertCornerRadiusArray(int[] v) { return put("PrivacyAlertCornerRadiusArray", v); }
        public Builder setPrivacyAlertEnd(String v) { return put("PrivacyAlertEnd", v); }
        public Builder setPrivacyAlertEntryAnimation(String v) { return put("PrivacyAlertEntryAnimation", v); }
        public Builder setPrivacyAlertExitAnimation(String v) { return put("PrivacyAlertExitAnimation", v); }
        public Builder setPrivacyAlertHeight(int v) { return put("PrivacyAlertHeight", v); }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) { return put("PrivacyAlertIsNeedAutoLogin", v); }
        public Builder setPrivacyAlertIsNeedShow(boolean v) { return put("PrivacyAlertIsNeedShow", v); }
        public Builder setPrivacyAlertMaskAlpha(float v) { return put("PrivacyAlertMaskAlpha", v); }
        public Builder setPrivacyAlertMaskColor(int v) { return put("PrivacyAlertMaskColor", v); }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean v) { return put("PrivacyAlertMaskIsNeedShow", v); }
        public Builder setPrivacyAlertOffsetX(int v) { return put("PrivacyAlertOffsetX", v); }
        public Builder setPrivacyAlertOffsetY(int v) { return put("PrivacyAlertOffsetY", v); }
        public Builder setPrivacyAlertOneColor(int v) { return put("PrivacyAlertOneColor", v); }
        public Builder setPrivacyAlertOperatorColor(int v) { return put("PrivacyAlertOperatorColor", v); }
        public Builder setPrivacyAlertThreeColor(int v) { return put("PrivacyAlertThreeColor", v); }
        public Builder setPrivacyAlertTitleAlignment(int v) { return put("PrivacyAlertTitleAlignment", v); }
        public Builder setPrivacyAlertTitleBackgroundColor(int v) { return put("PrivacyAlertTitleBackgroundColor", v); }
        public Builder setPrivacyAlertTitleColor(int v) { return put("PrivacyAlertTitleColor", v); }
        public Builder setPrivacyAlertTitleContent(String v) { return put("PrivacyAlertTitleContent", v); }
        public Builder setPrivacyAlertTitleOffsetX(int v) { return put("PrivacyAlertTitleOffsetX", v); }
        public Builder setPrivacyAlertTitleOffsetY(int v) { return put("PrivacyAlertTitleOffsetY", v); }
        public Builder setPrivacyAlertTitleTextSize(int v) { return put("PrivacyAlertTitleTextSize", v); }
        public Builder setPrivacyAlertTitleTypeface(Typeface v) { return put("PrivacyAlertTitleTypeface", v); }
        public Builder setPrivacyAlertTwoColor(int v) { return put("PrivacyAlertTwoColor", v); }
        public Builder setPrivacyAlertWidth(int v) { return put("PrivacyAlertWidth", v); }
        public Builder setPrivacyBefore(String v) { return put("PrivacyBefore", v); }
        public Builder setPrivacyConectTexts(String[] v) { return put("PrivacyConectTexts", v); }
        public Builder setPrivacyEnd(String v) { return put("PrivacyEnd", v); }
        public Builder setPrivacyMargin(int v) { return put("PrivacyMargin", v); }
        public Builder setPrivacyOffsetX(int v) { return put("PrivacyOffsetX", v); }
        public Builder setPrivacyOffsetY(int v) { return put("PrivacyOffsetY", v); }
        public Builder setPrivacyOffsetY_B(int v) { return put("PrivacyOffsetY_B", v); }
        public Builder setPrivacyOneColor(int v) { return put("PrivacyOneColor", v); }
        public Builder setPrivacyOperatorColor(int v) { return put("PrivacyOperatorColor", v); }
        public Builder setPrivacyOperatorIndex(int v) { return put("PrivacyOperatorIndex", v); }
        public Builder setPrivacyState(boolean v) { return put("PrivacyState", v); }
        public Builder setPrivacyTextSizeDp(int v) { return put("PrivacyTextSizeDp", v); }
        public Builder setPrivacyThreeColor(int v) { return put("PrivacyThreeColor", v); }
        public Builder setPrivacyTwoColor(int v) { return put("PrivacyTwoColor", v); }
        public Builder setProtocolAction(String v) { return put("ProtocolAction", v); }
        public Builder setProtocolGravity(int v) { return put("ProtocolGravity", v); }
        public Builder setProtocolLayoutGravity(int v) { return put("ProtocolLayoutGravity", v); }
        public Builder setProtocolShakePath(String v) { return put("ProtocolShakePath", v); }
        public Builder setProtocolTypeface(Typeface v) { return put("ProtocolTypeface", v); }
        public Builder setScreenOrientation(int v) { return put("ScreenOrientation", v); }
        public Builder setSloganHidden(boolean v) { return put("SloganHidden", v); }
        public Builder setSloganOffsetY(int v) { return put("SloganOffsetY", v); }
        public Builder setSloganOffsetY_B(int v) { return put("SloganOffsetY_B", v); }
        public Builder setSloganText(String v) { return put("SloganText", v); }
        public Builder setSloganTextColor(int v) { return put("SloganTextColor", v); }
        public Builder setSloganTextSizeDp(int v) { return put("SloganTextSizeDp", v); }
        public Builder setSloganTypeface(Typeface v) { return put("SloganTypeface", v); }
        public Builder setStatusBarColor(int v) { return put("StatusBarColor", v); }
        public Builder setStatusBarHidden(boolean v) { return put("StatusBarHidden", v); }
        public Builder setStatusBarUIFlag(int v) { return put("StatusBarUIFlag", v); }
        public Builder setSwitchAccHidden(boolean v) { return put("SwitchAccHidden", v); }
        public Builder setSwitchAccText(String v) { return put("SwitchAccText", v); }
        public Builder setSwitchAccTextColor(int v) { return put("SwitchAccTextColor", v); }
        public Builder setSwitchAccTextSizeDp(int v) { return put("SwitchAccTextSizeDp", v); }
        public Builder setSwitchOffsetY(int v) { return put("SwitchOffsetY", v); }
        public Builder setSwitchOffsetY_B(int v) { return put("SwitchOffsetY_B", v); }
        public Builder setSwitchTypeface(Typeface v) { return put("SwitchTypeface", v); }
        public Builder setTapAuthPageMaskClosePage(boolean v) { return put("TapAuthPageMaskClosePage", v); }
        public Builder setTapPrivacyAlertMaskCloseAlert(boolean v) { return put("TapPrivacyAlertMaskCloseAlert", v); }
        public Builder setUncheckedImgDrawable(Drawable v) { return put("UncheckedImgDrawable", v); }
        public Builder setVendorPrivacyPrefix(String v) { return put("VendorPrivacyPrefix", v); }
        public Builder setVendorPrivacySuffix(String v) { return put("VendorPrivacySuffix", v); }
        public Builder setWebCacheMode(int v) { return put("WebCacheMode", v); }
        public Builder setWebHiddeProgress(boolean v) { return put("WebHiddeProgress", v); }
        public Builder setWebNavColor(int v) { return put("WebNavColor", v); }
        public Builder setWebNavReturnImgDrawable(Drawable v) { return put("WebNavReturnImgDrawable", v); }
        public Builder setWebNavTextColor(int v) { return put("WebNavTextColor", v); }
        public Builder setWebNavTextSizeDp(int v) { return put("WebNavTextSizeDp", v); }
        public Builder setWebSupportedJavascript(boolean v) { return put("WebSupportedJavascript", v); }
        public Builder setWebViewStatusBarColor(int v) { return put("WebViewStatusBarColor", v); }
    }
}
