/*
 * Turns a loosely typed nested map of settings into an AuthUIConfig for the gateway auth SDK's
 * login page. Each value goes through a static converter that accepts only the expected runtime
 * type and returns null, or an empty map, for anything else. Every builder call is guarded by that
 * null check, so a missing or mistyped key leaves the SDK default in place. Image names go through
 * loadDrawable, which tries a Flutter asset first, then a drawable resource, then a mipmap
 * resource. buildAuthUiConfig handles the page sections itself and hands the privacy alert section
 * to applyPrivacyAlertConfig on the same builder before calling create once.
 */
package raltelor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.mobile.auth.gatewayauth.AuthUIConfig;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The only state is the two final fields below, so one instance can build configs repeatedly. The
 * static converters need neither field and are shared by both builder methods.
 */
public final class AuthConfigMapper {
    /**
     * Supplies resources, assets, the theme, the package name and the display density. These are
     * used for image lookup, dp-to-pixel corner radii, the generated back arrow and the fallback
     * protocol package.
     */
    public final Context context;
    /**
     * Resolves a Flutter asset name to a path inside the app's asset folder. When it is null,
     * loadDrawable skips the asset step and only searches drawable and mipmap resources.
     */
    public final FlutterPlugin.FlutterAssets flutterAssets;

    public AuthConfigMapper(Context context, FlutterPlugin.FlutterAssets flutterAssets) {
        this.context = context;
        this.flutterAssets = flutterAssets;
    }

    /**
     * Returns null, not a default config, for an empty map, so callers must handle a null result.
     * A null map throws at isEmpty. Otherwise each section reads its own nested map under a fixed
     * key, and the builder is created exactly once at the end.
     */
    public AuthUIConfig buildAuthUiConfig(Map config) {
        if (config.isEmpty()) {
            return null;
        }

        AuthUIConfig.Builder builder = new AuthUIConfig.Builder();

        // toInteger truncates, so 1.9 becomes 1. The number is passed to the builder without any
        // range check here.
        Integer orientation = toInteger(config.get("orientation"));
        if (orientation != null) {
            builder.setScreenOrientation(orientation);
        }

        Boolean statusBarHidden = toBoolean(config.get("statusBarHidden"));
        if (statusBarHidden != null) {
            builder.setStatusBarHidden(statusBarHidden);
        }
        // Colors pass through toInteger. A Long such as 0xFF2196F3 (4280391411) keeps its low 32
        // bits and becomes -14575885, which is the signed ARGB int Android uses.
        Integer statusBarColor = toInteger(config.get("statusBarColor"));
        if (statusBarColor != null) {
            builder.setStatusBarColor(statusBarColor);
        }
        // An explicit true passes the layout-fullscreen flag. An explicit false still calls the
        // setter, with 0. An absent key makes no call at all.
        Boolean extendBodyBehindStatusBar = toBoolean(config.get("extendBodyBehindStatusBar"));
        if (extendBodyBehindStatusBar != null) {
            builder.setStatusBarUIFlag(
                    extendBodyBehindStatusBar
                            ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            : 0
            );
        }
        Integer bottomNavColor = toInteger(config.get("bottomNavColor"));
        if (bottomNavColor != null) {
            builder.setBottomNavColor(bottomNavColor);
        }
        Boolean lightStatusBar = toBoolean(config.get("lightStatusBar"));
        if (lightStatusBar != null) {
            builder.setLightColor(lightStatusBar);
        }

        // All three values are read before the branch is chosen. The scale type is only compared
        // with FIT_START, so any other scale type behaves the same as having none.
        Integer backgroundColor = toInteger(config.get("backgroundColor"));
        Drawable backgroundDrawable = loadDrawable(config.get("backgroundImage"));
        ImageView.ScaleType backgroundScaleType = toScaleType(config.get("backgroundImageScaleType"));
        // With a loaded image and fitStart, the image and the color go to ColorBackedDrawable
        // together. The color is transparent when backgroundColor is absent.
        if (backgroundDrawable != null && backgroundScaleType == ImageView.ScaleType.FIT_START) {
            builder.setPageBackgroundDrawable(
                    new ColorBackedDrawable(
                            backgroundColor == null ? Color.TRANSPARENT : backgroundColor,
                            backgroundDrawable
                    )
            );
        } else if (backgroundDrawable != null) {
            // Any other case with a loaded image uses the image alone, and backgroundColor is
            // ignored.
            builder.setPageBackgroundDrawable(backgroundDrawable);
        } else if (backgroundColor != null) {
            // This branch also runs when an image name was given but failed to load, so an
            // unresolvable image name falls back to the color. With neither value, the page
            // background stays at the SDK default.
            builder.setPageBackgroundDrawable(new ColorDrawable(backgroundColor));
        }

        Boolean tapMaskClosePage = toBoolean(config.get("tapMaskClosePage"));
        if (tapMaskClosePage != null) {
            builder.setTapAuthPageMaskClosePage(tapMaskClosePage);
        }

        Boolean hideLoading = toBoolean(config.get("hideLoading"));
        if (hideLoading != null) {
            builder.setHiddenLoading(hideLoading);
        }

        // toNonEmptyString treats "" like an absent key, so an empty path makes no builder call.
        String protocolShakeAnimation = toNonEmptyString(config.get("protocolShakeAnimation"));
        if (protocolShakeAnimation != null) {
            builder.setProtocolShakePath(protocolShakeAnimation);
        }
        String checkBoxShakeAnimation = toNonEmptyString(config.get("checkBoxShakeAnimation"));
        if (checkBoxShakeAnimation != null) {
            builder.setCheckBoxShakePath(checkBoxShakeAnimation);
        }

        // Only an explicit true, or a nonzero number through toBoolean, selects the fixed action
        // string. False, absent or another type falls through to the protocolAction key.
        Boolean customProtocolPageEnabled = toBoolean(config.get("customProtocolPageEnabled"));
        String protocolAction = Boolean.TRUE.equals(customProtocolPageEnabled)
                ? "com.example.app.aliyun_one_tap_login.PROTOCOL"
                : toNonEmptyString(config.get("protocolAction"));
        // This is read even when it goes unused, because it only matters when an action is set
        // below.
        String protocolPackage = toNonEmptyString(config.get("packageName"));

        // The package name is only sent together with an action, so packageName alone has no
        // effect. When an action is set without packageName, the host app's own package name from
        // the context is sent.
        if (protocolAction != null) {
            builder.setProtocolAction(protocolAction);
            builder.setPackageName(protocolPackage != null ? protocolPackage : context.getPackageName());
        }

        // A missing or non-map popup value gives an empty map, so this whole block is skipped and
        // the dialog settings stay at their defaults.
        Map popupConfig = toMap(config.get("popup"));
        if (!popupConfig.isEmpty()) {
            // Dimensions round to the nearest integer: 320.5 becomes 321 and 320.4 becomes 320.
            Integer popupWidth = toRoundedInteger(popupConfig.get("widthDp"));
            if (popupWidth != null) {
                builder.setDialogWidth(popupWidth);
            }
            Integer popupHeight = toRoundedInteger(popupConfig.get("heightDp"));
            if (popupHeight != null) {
                builder.setDialogHeight(popupHeight);
            }
            Integer popupOffsetX = toRoundedInteger(popupConfig.get("offsetXDp"));
            if (popupOffsetX != null) {
                builder.setDialogOffsetX(popupOffsetX);
            }
            Integer popupOffsetY = toRoundedInteger(popupConfig.get("offsetYDp"));
            if (popupOffsetY != null) {
                builder.setDialogOffsetY(popupOffsetY);
            }
            Boolean popupAlignBottom = toBoolean(popupConfig.get("alignBottom"));
            if (popupAlignBottom != null) {
                builder.setDialogBottom(popupAlignBottom);
            }
            // Any Number is accepted as a float with no clamping here, so 1.5 or -1 is passed
            // through unchanged.
            Object popupAlphaValue = popupConfig.get("backgroundAlpha");
            Float popupAlpha = popupAlphaValue instanceof Number ? ((Number) popupAlphaValue).floatValue() : null;
            if (popupAlpha != null) {
                builder.setDialogAlpha(popupAlpha);
            }
        }

        // The nav block is the only place the default back arrow is generated. When nav is absent,
        // no return image is set.
        Map navConfig = toMap(config.get("nav"));
        if (!navConfig.isEmpty()) {
            Boolean navHidden = toBoolean(navConfig.get("hidden"));
            if (navHidden != null) {
                builder.setNavHidden(navHidden);
            }
            Integer navColor = toInteger(navConfig.get("backgroundColor"));
            if (navColor != null) {
                builder.setNavColor(navColor);
            }

            // When the title map is missing it is empty, and get on it returns null, so each title
            // setter below is skipped without any extra null checks.
            Map navTitle = toMap(navConfig.get("title"));
            String navTitleText = toNonEmptyString(navTitle.get("text"));
            if (navTitleText != null) {
                builder.setNavText(navTitleText);
            }
            Integer navTitleColor = toInteger(navTitle.get("color"));
            if (navTitleColor != null) {
                builder.setNavTextColor(navTitleColor);
            }
            Integer navTitleFontSize = toRoundedInteger(navTitle.get("fontSizeSp"));
            if (navTitleFontSize != null) {
                builder.setNavTextSizeDp(navTitleFontSize);
            }
            // Reads fontFamily and bold from the title map and builds a typeface. A typeface is
            // only produced when a family is given or bold is true.
            Typeface navTitleTypeface = readTypeface(navTitle);
            if (navTitleTypeface != null) {
                builder.setNavTypeface(navTitleTypeface);
            }

            // Records whether the arrow below was generated. This lets the size and scale defaults
            // further down apply only to that arrow and not to user images.
            boolean showDefaultNavReturnIcon = false;
            // A name that fails to resolve is treated like no name at all, so the generated arrow
            // also replaces unresolvable backImage names.
            Drawable navImage = loadDrawable(navConfig.get("backImage"));
            if (navImage == null) {
                // Draw a default back arrow tinted with the title color
                int resolvedColor = navTitleColor != null ? navTitleColor : Color.BLACK;
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // Converts 24 dp to pixels, for example 66 px at density 2.75. The max with 1
                // keeps createBitmap from receiving 0, which it rejects.
                int size = Math.max(1, Math.round(metrics.density * 24f));

                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // Tagging the bitmap with the screen dpi matches it to the resources' density, so
                // BitmapDrawable does not rescale a bitmap that is already sized in device pixels.
                bitmap.setDensity(metrics.densityDpi);
                Canvas canvas = new Canvas(bitmap);
                // Scaling the canvas lets the path and stroke use a fixed 24-unit box whatever the
                // pixel size. For a 66 px bitmap the scale is 2.75.
                float scale = size / 24f;
                canvas.scale(scale, scale);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(resolvedColor);
                paint.setStyle(Paint.Style.STROKE);
                // The stroke width is in the 24-unit space, so it grows with the scale, to about 6
                // px at scale 2.75. Round caps and joins soften the chevron's ends and tip.
                paint.setStrokeWidth(2.2f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);

                // A chevron with its tip at (7,12) and arms ending at (15,4) and (15,20). It
                // points left and is centered vertically in the box.
                Path path = new Path();
                path.moveTo(15f, 4f);
                path.lineTo(7f, 12f);
                path.lineTo(15f, 20f);
                canvas.drawPath(path, paint);

                navImage = new BitmapDrawable(context.getResources(), bitmap);
                showDefaultNavReturnIcon = true;
            }
            // This is always called inside the nav block, with either the loaded image or the
            // generated arrow, so navImage is non-null here.
            builder.setNavReturnImgDrawable(navImage);
            Boolean navBackHidden = toBoolean(navConfig.get("backButtonHidden"));
            if (navBackHidden != null) {
                builder.setNavReturnHidden(navBackHidden);
            }
            Integer navBackWidth = toRoundedInteger(navConfig.get("backButtonWidthDp"));
            // An explicit size always wins. The generated arrow with no explicit size gets 24,
            // matching the 24 dp it was drawn at. A loaded image with no size makes no call and
            // keeps the SDK default.
            if (navBackWidth != null || showDefaultNavReturnIcon) {
                builder.setNavReturnImgWidth(navBackWidth != null ? navBackWidth : 24);
            }
            Integer navBackHeight = toRoundedInteger(navConfig.get("backButtonHeightDp"));
            if (navBackHeight != null || showDefaultNavReturnIcon) {
                builder.setNavReturnImgHeight(navBackHeight != null ? navBackHeight : 24);
            }
            ImageView.ScaleType navBackScaleType = toScaleType(navConfig.get("backButtonScaleType"));
            // Same rule as the sizes: the generated arrow defaults to FIT_CENTER, and a user image
            // without a scale type keeps the SDK default.
            if (navBackScaleType != null || showDefaultNavReturnIcon) {
                builder.setNavReturnScaleType(navBackScaleType != null ? navBackScaleType : ImageView.ScaleType.FIT_CENTER);
            }
        }

        // Each logo setting is sent only when present. The top and bottom offsets are separate
        // keys, and both are sent when both are given.
        Map logoConfig = toMap(config.get("logo"));
        if (!logoConfig.isEmpty()) {
            Drawable logoImage = loadDrawable(logoConfig.get("image"));
            if (logoImage != null) {
                builder.setLogoImgDrawable(logoImage);
            }
            Boolean logoHidden = toBoolean(logoConfig.get("hidden"));
            if (logoHidden != null) {
                builder.setLogoHidden(logoHidden);
            }
            ImageView.ScaleType logoScaleType = toScaleType(logoConfig.get("scaleType"));
            if (logoScaleType != null) {
                builder.setLogoScaleType(logoScaleType);
            }
            // A missing position map is empty, so each lookup returns null and no position setter
            // is called.
            Map logoPosition = toMap(logoConfig.get("position"));
            Integer logoWidth = toRoundedInteger(logoPosition.get("widthDp"));
            if (logoWidth != null) {
                builder.setLogoWidth(logoWidth);
            }
            Integer logoHeight = toRoundedInteger(logoPosition.get("heightDp"));
            if (logoHeight != null) {
                builder.setLogoHeight(logoHeight);
            }
            Integer logoTopOffset = toRoundedInteger(logoPosition.get("topOffsetDp"));
            if (logoTopOffset != null) {
                builder.setLogoOffsetY(logoTopOffset);
            }
            Integer logoBottomOffset = toRoundedInteger(logoPosition.get("bottomOffsetDp"));
            if (logoBottomOffset != null) {
                builder.setLogoOffsetY_B(logoBottomOffset);
            }
        }

        // Slogan text fields sit in a nested text map, while hidden and position sit on the slogan
        // map itself.
        Map sloganConfig = toMap(config.get("slogan"));
        if (!sloganConfig.isEmpty()) {
            Map sloganText = toMap(sloganConfig.get("text"));
            String sloganValue = toNonEmptyString(sloganText.get("text"));
            if (sloganValue != null) {
                builder.setSloganText(sloganValue);
            }
            Integer sloganColor = toInteger(sloganText.get("color"));
            if (sloganColor != null) {
                builder.setSloganTextColor(sloganColor);
            }
            Integer sloganFontSize = toRoundedInteger(sloganText.get("fontSizeSp"));
            if (sloganFontSize != null) {
                builder.setSloganTextSizeDp(sloganFontSize);
            }
            Typeface sloganTypeface = readTypeface(sloganText);
            if (sloganTypeface != null) {
                builder.setSloganTypeface(sloganTypeface);
            }
            Boolean sloganHidden = toBoolean(sloganConfig.get("hidden"));
            if (sloganHidden != null) {
                builder.setSloganHidden(sloganHidden);
            }
            Map sloganPosition = toMap(sloganConfig.get("position"));
            Integer sloganTopOffset = toRoundedInteger(sloganPosition.get("topOffsetDp"));
            if (sloganTopOffset != null) {
                builder.setSloganOffsetY(sloganTopOffset);
            }
            Integer sloganBottomOffset = toRoundedInteger(sloganPosition.get("bottomOffsetDp"));
            if (sloganBottomOffset != null) {
                builder.setSloganOffsetY_B(sloganBottomOffset);
            }
        }

        // Unlike slogan and the buttons, the number section reads color, size and font directly
        // from its own map, with no nested text map.
        Map numberConfig = toMap(config.get("number"));
        if (!numberConfig.isEmpty()) {
            Integer numberColor = toInteger(numberConfig.get("color"));
            if (numberColor != null) {
                builder.setNumberColor(numberColor);
            }
            Integer numberFontSize = toRoundedInteger(numberConfig.get("fontSizeSp"));
            if (numberFontSize != null) {
                builder.setNumberSizeDp(numberFontSize);
            }
            Typeface numberTypeface = readTypeface(numberConfig);
            if (numberTypeface != null) {
                builder.setNumberTypeface(numberTypeface);
            }
            Map numberPosition = toMap(numberConfig.get("position"));
            Integer numberTopOffset = toRoundedInteger(numberPosition.get("topOffsetDp"));
            if (numberTopOffset != null) {
                builder.setNumFieldOffsetY(numberTopOffset);
            }
            Integer numberBottomOffset = toRoundedInteger(numberPosition.get("bottomOffsetDp"));
            if (numberBottomOffset != null) {
                builder.setNumFieldOffsetY_B(numberBottomOffset);
            }
            Integer numberOffsetX = toRoundedInteger(numberPosition.get("xOffsetDp"));
            if (numberOffsetX != null) {
                builder.setNumberFieldOffsetX(numberOffsetX);
            }
            // toGravity lower-cases its input, so "Left" works; it gives plain LEFT, RIGHT or
            // CENTER and null for anything else.
            Integer numberGravity = toGravity(numberPosition.get("alignment"));
            if (numberGravity != null) {
                builder.setNumberLayoutGravity(numberGravity);
            }
        }

        // The login button section covers text, background, position, margins and the toast flag.
        // Text settings come from a nested text map.
        Map loginBtnConfig = toMap(config.get("loginBtn"));
        if (!loginBtnConfig.isEmpty()) {
            Map loginBtnText = toMap(loginBtnConfig.get("text"));
            String loginBtnValue = toNonEmptyString(loginBtnText.get("text"));
            if (loginBtnValue != null) {
                builder.setLogBtnText(loginBtnValue);
            }
            Integer loginBtnTextColor = toInteger(loginBtnText.get("color"));
            if (loginBtnTextColor != null) {
                builder.setLogBtnTextColor(loginBtnTextColor);
            }
            Integer loginBtnTextSize = toRoundedInteger(loginBtnText.get("fontSizeSp"));
            if (loginBtnTextSize != null) {
                builder.setLogBtnTextSizeDp(loginBtnTextSize);
            }
            Typeface loginBtnTypeface = readTypeface(loginBtnText);
            if (loginBtnTypeface != null) {
                builder.setLogBtnTypeface(loginBtnTypeface);
            }

            Drawable loginNormal = loadDrawable(loginBtnConfig.get("backgroundImageNormal"));
            Drawable loginDisabled = loadDrawable(loginBtnConfig.get("backgroundImageDisabled"));
            Drawable loginPressed = loadDrawable(loginBtnConfig.get("backgroundImagePressed"));
            Drawable loginBackground = loadDrawable(loginBtnConfig.get("backgroundImage"));
            // Any loaded state image takes precedence, and backgroundImage and backgroundColor are
            // then ignored even when given.
            if (loginNormal != null || loginDisabled != null || loginPressed != null) {
                StateListDrawable drawable = new StateListDrawable();
                // StateListDrawable uses the first entry whose state set matches. Pressed and
                // disabled therefore go first, and the empty set, which matches every state, goes
                // last; adding it earlier would hide the others.
                if (loginPressed != null) {
                    drawable.addState(new int[]{android.R.attr.state_pressed}, loginPressed);
                }
                if (loginDisabled != null) {
                    // A negative attribute id means the state must be absent, so this entry
                    // matches a button that is not enabled.
                    drawable.addState(new int[]{-android.R.attr.state_enabled}, loginDisabled);
                }
                if (loginNormal != null) {
                    // Without a normal image there is no catch-all entry, so states matching
                    // neither pressed nor disabled show no drawable from this list.
                    drawable.addState(new int[]{}, loginNormal);
                }
                builder.setLogBtnBgStateListDrawable(drawable);
            } else if (loginBackground != null) {
                builder.setLogBtnBackgroundDrawable(loginBackground);
            } else {
                // The color is read only when no image loaded. cornerRadiusDp without
                // backgroundColor has no effect, because the radius belongs to this color
                // drawable.
                Integer backgroundColorValue = toInteger(loginBtnConfig.get("backgroundColor"));
                if (backgroundColorValue != null) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(backgroundColorValue);
                    Integer radius = toRoundedInteger(loginBtnConfig.get("cornerRadiusDp"));
                    if (radius != null) {
                        // Converts dp to pixels with negatives clamped to zero. For example, 8 dp
                        // at density 3 gives 24 px, and -5 gives 0.
                        drawable.setCornerRadius(Math.max(0, radius) * context.getResources().getDisplayMetrics().density);
                    }
                    builder.setLogBtnBackgroundDrawable(drawable);
                }
            }

            Map loginBtnPosition = toMap(loginBtnConfig.get("position"));
            Integer loginBtnWidth = toRoundedInteger(loginBtnPosition.get("widthDp"));
            if (loginBtnWidth != null) {
                builder.setLogBtnWidth(loginBtnWidth);
            }
            Integer loginBtnHeight = toRoundedInteger(loginBtnPosition.get("heightDp"));
            if (loginBtnHeight != null) {
                builder.setLogBtnHeight(loginBtnHeight);
            }
            Integer loginBtnTopOffset = toRoundedInteger(loginBtnPosition.get("topOffsetDp"));
            if (loginBtnTopOffset != null) {
                builder.setLogBtnOffsetY(loginBtnTopOffset);
            }
            Integer loginBtnBottomOffset = toRoundedInteger(loginBtnPosition.get("bottomOffsetDp"));
            if (loginBtnBottomOffset != null) {
                builder.setLogBtnOffsetY_B(loginBtnBottomOffset);
            }
            Integer loginBtnOffsetX = toRoundedInteger(loginBtnPosition.get("xOffsetDp"));
            if (loginBtnOffsetX != null) {
                builder.setLogBtnOffsetX(loginBtnOffsetX);
            }
            Integer loginBtnGravity = toGravity(loginBtnPosition.get("alignment"));
            if (loginBtnGravity != null) {
                builder.setLogBtnLayoutGravity(loginBtnGravity);
            }
            // The horizontal margin is read from the button map itself, not from its position map.
            Integer loginBtnMarginHorizontal = toRoundedInteger(loginBtnConfig.get("marginHorizontalDp"));
            if (loginBtnMarginHorizontal != null) {
                builder.setLogBtnMarginLeftAndRight(loginBtnMarginHorizontal);
            }
            Boolean loginBtnToastHidden = toBoolean(loginBtnConfig.get("toastHidden"));
            if (loginBtnToastHidden != null) {
                builder.setLogBtnToastHidden(loginBtnToastHidden);
            }
        }

        // The switch block follows the slogan layout: text settings in a nested text map, hidden
        // and position on the section map.
        Map switchConfig = toMap(config.get("switchBtn"));
        if (!switchConfig.isEmpty()) {
            Map switchText = toMap(switchConfig.get("text"));
            String switchValue = toNonEmptyString(switchText.get("text"));
            if (switchValue != null) {
                builder.setSwitchAccText(switchValue);
            }
            Integer switchTextColor = toInteger(switchText.get("color"));
            if (switchTextColor != null) {
                builder.setSwitchAccTextColor(switchTextColor);
            }
            Integer switchFontSize = toRoundedInteger(switchText.get("fontSizeSp"));
            if (switchFontSize != null) {
                builder.setSwitchAccTextSizeDp(switchFontSize);
            }
            Typeface switchTypeface = readTypeface(switchText);
            if (switchTypeface != null) {
                builder.setSwitchTypeface(switchTypeface);
            }
            Boolean switchHidden = toBoolean(switchConfig.get("hidden"));
            if (switchHidden != null) {
                builder.setSwitchAccHidden(switchHidden);
            }
            Map switchPosition = toMap(switchConfig.get("position"));
            Integer switchTopOffset = toRoundedInteger(switchPosition.get("topOffsetDp"));
            if (switchTopOffset != null) {
                builder.setSwitchOffsetY(switchTopOffset);
            }
            Integer switchBottomOffset = toRoundedInteger(switchPosition.get("bottomOffsetDp"));
            if (switchBottomOffset != null) {
                builder.setSwitchOffsetY_B(switchBottomOffset);
            }
        }

        // Privacy settings read text, colors, fonts, checkbox options and layout from one map,
        // with links and position in nested maps.
        Map privacyConfig = toMap(config.get("privacy"));
        if (!privacyConfig.isEmpty()) {
            Map appPrivacyOne = toMap(privacyConfig.get("appPrivacyOne"));
            if (!appPrivacyOne.isEmpty()) {
                // This is sent whenever the sub-map is non-empty, even when name or url is missing
                // or empty, in which case null is passed for that argument.
                builder.setAppPrivacyOne(
                        toNonEmptyString(appPrivacyOne.get("name")),
                        toNonEmptyString(appPrivacyOne.get("url"))
                );
            }
            Map appPrivacyTwo = toMap(privacyConfig.get("appPrivacyTwo"));
            if (!appPrivacyTwo.isEmpty()) {
                builder.setAppPrivacyTwo(
                        toNonEmptyString(appPrivacyTwo.get("name")),
                        toNonEmptyString(appPrivacyTwo.get("url"))
                );
            }
            Map appPrivacyThree = toMap(privacyConfig.get("appPrivacyThree"));
            if (!appPrivacyThree.isEmpty()) {
                builder.setAppPrivacyThree(
                        toNonEmptyString(appPrivacyThree.get("name")),
                        toNonEmptyString(appPrivacyThree.get("url"))
                );
            }

            Object connectTextsValue = privacyConfig.get("connectTexts");
            // Only a List is used. Any other type, or an empty list, makes no call.
            List connectTexts = connectTextsValue instanceof List ? (List) connectTextsValue : null;
            if (connectTexts != null && !connectTexts.isEmpty()) {
                String[] packedTexts = new String[connectTexts.size()];
                for (int i = 0; i < connectTexts.size(); i++) {
                    Object value = connectTexts.get(i);
                    // Null entries become empty strings and other entries use toString, with
                    // positions kept. For example, ["and", null, 3] becomes {"and", "", "3"}.
                    packedTexts[i] = value == null ? "" : value.toString();
                }
                builder.setPrivacyConectTexts(packedTexts);
            }

            String preText = toNonEmptyString(privacyConfig.get("preText"));
            if (preText != null) {
                builder.setPrivacyBefore(preText);
            }
            String suffixText = toNonEmptyString(privacyConfig.get("suffixText"));
            if (suffixText != null) {
                builder.setPrivacyEnd(suffixText);
            }
            String operatorPreText = toNonEmptyString(privacyConfig.get("operatorPreText"));
            if (operatorPreText != null) {
                builder.setVendorPrivacyPrefix(operatorPreText);
            }
            String operatorSuffixText = toNonEmptyString(privacyConfig.get("operatorSuffixText"));
            if (operatorSuffixText != null) {
                builder.setVendorPrivacySuffix(operatorSuffixText);
            }

            // The index is passed through as a truncated int with no range check here.
            Integer operatorIndex = toInteger(privacyConfig.get("operatorIndex"));
            if (operatorIndex != null) {
                builder.setPrivacyOperatorIndex(operatorIndex);
            }

            Integer baseColor = toInteger(privacyConfig.get("baseColor"));
            Integer linkColor = toInteger(privacyConfig.get("linkColor"));
            // When only one color is present it is used for both arguments. Only linkColor red
            // sends (red, red), and neither color makes no call.
            if (baseColor != null && linkColor != null) {
                builder.setAppPrivacyColor(baseColor, linkColor);
            } else if (baseColor != null) {
                builder.setAppPrivacyColor(baseColor, baseColor);
            } else if (linkColor != null) {
                builder.setAppPrivacyColor(linkColor, linkColor);
            }

            Integer operatorColor = toInteger(privacyConfig.get("operatorColor"));
            if (operatorColor != null) {
                builder.setPrivacyOperatorColor(operatorColor);
            }
            Integer appPrivacyOneColor = toInteger(privacyConfig.get("appPrivacyOneColor"));
            if (appPrivacyOneColor != null) {
                builder.setPrivacyOneColor(appPrivacyOneColor);
            }
            Integer appPrivacyTwoColor = toInteger(privacyConfig.get("appPrivacyTwoColor"));
            if (appPrivacyTwoColor != null) {
                builder.setPrivacyTwoColor(appPrivacyTwoColor);
            }
            Integer appPrivacyThreeColor = toInteger(privacyConfig.get("appPrivacyThreeColor"));
            if (appPrivacyThreeColor != null) {
                builder.setPrivacyThreeColor(appPrivacyThreeColor);
            }

            Integer privacyFontSize = toRoundedInteger(privacyConfig.get("fontSizeSp"));
            if (privacyFontSize != null) {
                builder.setPrivacyTextSizeDp(privacyFontSize);
            }
            Integer privacyLineSpaceDp = toRoundedInteger(privacyConfig.get("lineSpaceDp"));
            if (privacyLineSpaceDp != null) {
                builder.protocolLineSpaceDp(privacyLineSpaceDp);
            }
            Boolean operatorUnderline = toBoolean(privacyConfig.get("operatorUnderline"));
            if (operatorUnderline != null) {
                builder.protocolNameUseUnderLine(operatorUnderline);
            }

            // The same gravity goes to both the text gravity setter and the layout gravity setter,
            // so the two cannot be set separately from this map.
            Integer alignment = toGravity(privacyConfig.get("alignment"));
            if (alignment != null) {
                builder.setProtocolGravity(alignment);
                builder.setProtocolLayoutGravity(alignment);
            }

            Boolean checkBoxHidden = toBoolean(privacyConfig.get("checkBoxHidden"));
            if (checkBoxHidden != null) {
                builder.setCheckboxHidden(checkBoxHidden);
            }
            // initialChecked goes to setPrivacyState. A number works too, with nonzero meaning
            // true.
            Boolean checked = toBoolean(privacyConfig.get("initialChecked"));
            if (checked != null) {
                builder.setPrivacyState(checked);
            }

            Drawable unchecked = loadDrawable(privacyConfig.get("uncheckedImage"));
            if (unchecked != null) {
                builder.setUncheckedImgDrawable(unchecked);
            }
            Drawable checkedDrawable = loadDrawable(privacyConfig.get("checkedImage"));
            if (checkedDrawable != null) {
                builder.setCheckedImgDrawable(checkedDrawable);
            }

            Integer checkBoxWidth = toRoundedInteger(privacyConfig.get("checkBoxWidthDp"));
            if (checkBoxWidth != null) {
                builder.setCheckBoxWidth(checkBoxWidth);
            }
            Integer checkBoxHeight = toRoundedInteger(privacyConfig.get("checkBoxHeightDp"));
            if (checkBoxHeight != null) {
                builder.setCheckBoxHeight(checkBoxHeight);
            }
            Integer checkBoxMarginTop = toRoundedInteger(privacyConfig.get("checkBoxMarginTopDp"));
            if (checkBoxMarginTop != null) {
                builder.setCheckBoxMarginTop(checkBoxMarginTop);
            }

            // Position offsets come from the nested position map, while the margin and checkbox
            // sizes come from the privacy map itself.
            Map privacyPosition = toMap(privacyConfig.get("position"));
            Integer privacyTopOffset = toRoundedInteger(privacyPosition.get("topOffsetDp"));
            if (privacyTopOffset != null) {
                builder.setPrivacyOffsetY(privacyTopOffset);
            }
            Integer privacyBottomOffset = toRoundedInteger(privacyPosition.get("bottomOffsetDp"));
            if (privacyBottomOffset != null) {
                builder.setPrivacyOffsetY_B(privacyBottomOffset);
            }
            Integer privacyOffsetX = toRoundedInteger(privacyPosition.get("xOffsetDp"));
            if (privacyOffsetX != null) {
                builder.setPrivacyOffsetX(privacyOffsetX);
            }

            Integer privacyMargin = toRoundedInteger(privacyConfig.get("marginHorizontalDp"));
            if (privacyMargin != null) {
                builder.setPrivacyMargin(privacyMargin);
            }

            // The privacy typeface uses fontFamily and bold at the top level of the privacy map,
            // not from a nested text map.
            Typeface privacyTypeface = readTypeface(privacyConfig);
            if (privacyTypeface != null) {
                builder.setProtocolTypeface(privacyTypeface);
            }
        }

        // This is always called. An absent or non-map privacyAlert value arrives as an empty map,
        // which the method ignores.
        applyPrivacyAlertConfig(builder, toMap(config.get("privacyAlert")));

        // Web page settings apply only when webView is a non-empty map. Each key is sent on its
        // own when present.
        Map webViewConfig = toMap(config.get("webView"));
        if (!webViewConfig.isEmpty()) {
            Integer webStatusBarColor = toInteger(webViewConfig.get("statusBarColor"));
            if (webStatusBarColor != null) {
                builder.setWebViewStatusBarColor(webStatusBarColor);
            }
            Integer webNavColor = toInteger(webViewConfig.get("navColor"));
            if (webNavColor != null) {
                builder.setWebNavColor(webNavColor);
            }
            Integer webNavTextColor = toInteger(webViewConfig.get("navTextColor"));
            if (webNavTextColor != null) {
                builder.setWebNavTextColor(webNavTextColor);
            }
            Integer webNavTextSize = toRoundedInteger(webViewConfig.get("navTextSizeSp"));
            if (webNavTextSize != null) {
                builder.setWebNavTextSizeDp(webNavTextSize);
            }
            Drawable webNavBackImage = loadDrawable(webViewConfig.get("navBackImage"));
            if (webNavBackImage != null) {
                builder.setWebNavReturnImgDrawable(webNavBackImage);
            }
            Boolean javascriptEnabled = toBoolean(webViewConfig.get("javascriptEnabled"));
            if (javascriptEnabled != null) {
                builder.setWebSupportedJavascript(javascriptEnabled);
            }
            // The cache mode is passed as a raw int, so the caller must send the numeric constant.
            Integer webCacheMode = toInteger(webViewConfig.get("cacheMode"));
            if (webCacheMode != null) {
                builder.setWebCacheMode(webCacheMode);
            }
            Boolean webHideProgress = toBoolean(webViewConfig.get("hideProgress"));
            if (webHideProgress != null) {
                builder.setWebHiddeProgress(webHideProgress);
            }
        }

        // Both loading images go through loadDrawable. A name that fails to resolve makes no call.
        Map loadingConfig = toMap(config.get("loading"));
        if (!loadingConfig.isEmpty()) {
            Drawable loadingBackground = loadDrawable(loadingConfig.get("backgroundImage"));
            if (loadingBackground != null) {
                builder.setLoadingBackgroundDrawable(loadingBackground);
            }
            Drawable loadingImg = loadDrawable(loadingConfig.get("indicatorImage"));
            if (loadingImg != null) {
                builder.setLoadingImgDrawable(loadingImg);
            }
        }

        Map pageTransitionConfig = toMap(config.get("pageTransition"));
        if (!pageTransitionConfig.isEmpty()) {
            String enterAnim = toNonEmptyString(pageTransitionConfig.get("enterAnim"));
            String exitAnim = toNonEmptyString(pageTransitionConfig.get("exitAnim"));
            // The call is made when either side is given, and a missing side is sent as "". Both
            // in and out receive the same pair, so only enterAnim "slide_in" sends ("slide_in",
            // "") to each setter.
            if (enterAnim != null || exitAnim != null) {
                enterAnim = enterAnim != null ? enterAnim : "";
                exitAnim = exitAnim != null ? exitAnim : "";
                builder.setAuthPageActIn(enterAnim, exitAnim);
                builder.setAuthPageActOut(enterAnim, exitAnim);
            }
        }

        // Builds the config from every value set above. Keys that were never set leave the
        // builder's defaults.
        return builder.create();
    }

    /**
     * The builder is a parameter, so this writes into whichever builder it is given and returns
     * nothing. An empty map returns without touching the builder.
     */
    public void applyPrivacyAlertConfig(AuthUIConfig.Builder builder, Map privacyAlertConfig) {
        if (!privacyAlertConfig.isEmpty()) {
            Boolean enabled = toBoolean(privacyAlertConfig.get("enabled"));
            if (enabled != null) {
                builder.setPrivacyAlertIsNeedShow(enabled);
            }
            Boolean autoLoginOnConfirm = toBoolean(privacyAlertConfig.get("autoLoginOnConfirm"));
            if (autoLoginOnConfirm != null) {
                builder.setPrivacyAlertIsNeedAutoLogin(autoLoginOnConfirm);
            }
            Boolean tapMaskClose = toBoolean(privacyAlertConfig.get("tapMaskClose"));
            if (tapMaskClose != null) {
                builder.setTapPrivacyAlertMaskCloseAlert(tapMaskClose);
            }

            // The key states hiding, but the setter takes a show flag, hence the negation:
            // maskHidden true sends false.
            Boolean hideMask = toBoolean(privacyAlertConfig.get("maskHidden"));
            if (hideMask != null) {
                builder.setPrivacyAlertMaskIsNeedShow(!hideMask);
            }
            Integer maskColor = toInteger(privacyAlertConfig.get("maskColor"));
            if (maskColor != null) {
                builder.setPrivacyAlertMaskColor(maskColor);
            }
            Object maskAlphaValue = privacyAlertConfig.get("maskAlpha");
            // Mask alpha accepts any Number as a float without clamping.
            Float maskAlpha = maskAlphaValue instanceof Number ? ((Number) maskAlphaValue).floatValue() : null;
            if (maskAlpha != null) {
                builder.setPrivacyAlertMaskAlpha(maskAlpha);
            }

            // This uses its own mapping instead of toGravity: left and right also center
            // vertically, while center gives the same result as toGravity. Matching ignores case,
            // and other strings or non-strings make no call.
            Object alignmentValue = privacyAlertConfig.get("alignment");
            Integer alignment;
            if (alignmentValue instanceof String) {
                switch (((String) alignmentValue).toLowerCase()) {
                    case "center":
                        alignment = Gravity.CENTER;
                        break;
                    case "left":
                        alignment = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        break;
                    case "right":
                        alignment = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                        break;
                    default:
                        alignment = null;
                        break;
                }
            } else {
                alignment = null;
            }
            if (alignment != null) {
                builder.setPrivacyAlertAlignment(alignment);
            }
            Integer width = toRoundedInteger(privacyAlertConfig.get("widthDp"));
            if (width != null) {
                builder.setPrivacyAlertWidth(width);
            }
            Integer height = toRoundedInteger(privacyAlertConfig.get("heightDp"));
            if (height != null) {
                builder.setPrivacyAlertHeight(height);
            }
            Integer offsetX = toRoundedInteger(privacyAlertConfig.get("offsetXDp"));
            if (offsetX != null) {
                builder.setPrivacyAlertOffsetX(offsetX);
            }
            Integer offsetY = toRoundedInteger(privacyAlertConfig.get("offsetYDp"));
            if (offsetY != null) {
                builder.setPrivacyAlertOffsetY(offsetY);
            }

            // Each list entry is rounded to an int, and entries that are not Numbers become 0.
            Object cornerRadiusArrayValue = privacyAlertConfig.get("cornerRadiusArrayDp");
            int[] cornerRadiusArray;
            if (!(cornerRadiusArrayValue instanceof List)) {
                cornerRadiusArray = null;
            } else {
                List source = (List) cornerRadiusArrayValue;
                cornerRadiusArray = new int[source.size()];
                for (int i = 0; i < source.size(); i++) {
                    Object item = source.get(i);
                    // For example, [12, "x", 8.6, 12] gives {12, 0, 9, 12}.
                    cornerRadiusArray[i] = item instanceof Number ? (int) Math.round(((Number) item).doubleValue()) : 0;
                }
            }
            Integer cornerRadius = toRoundedInteger(privacyAlertConfig.get("cornerRadiusDp"));
            // Only a list of exactly four entries is used. Any other length, including empty,
            // falls back to cornerRadiusDp repeated four times, or to no call when that is absent
            // too.
            if (cornerRadiusArray != null && cornerRadiusArray.length == 4) {
                builder.setPrivacyAlertCornerRadiusArray(cornerRadiusArray);
            } else if (cornerRadius != null) {
                builder.setPrivacyAlertCornerRadiusArray(new int[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            }

            Integer privacyAlertBackgroundColor = toInteger(privacyAlertConfig.get("backgroundColor"));
            if (privacyAlertBackgroundColor != null) {
                builder.setPrivacyAlertBackgroundColor(privacyAlertBackgroundColor);
            }
            Object privacyAlertAlphaValue = privacyAlertConfig.get("alpha");
            Float privacyAlertAlpha = privacyAlertAlphaValue instanceof Number ? ((Number) privacyAlertAlphaValue).floatValue() : null;
            if (privacyAlertAlpha != null) {
                builder.setPrivacyAlertAlpha(privacyAlertAlpha);
            }
            Integer titleBackgroundColor = toInteger(privacyAlertConfig.get("titleBackgroundColor"));
            if (titleBackgroundColor != null) {
                builder.setPrivacyAlertTitleBackgroundColor(titleBackgroundColor);
            }
            Integer contentBackgroundColor = toInteger(privacyAlertConfig.get("contentBackgroundColor"));
            if (contentBackgroundColor != null) {
                builder.setPrivacyAlertContentBackgroundColor(contentBackgroundColor);
            }

            // The alert title reads text, size, color and font from a nested title map. Its
            // alignment and offsets sit on the alert map itself.
            Map alertTitle = toMap(privacyAlertConfig.get("title"));
            String alertTitleText = toNonEmptyString(alertTitle.get("text"));
            if (alertTitleText != null) {
                builder.setPrivacyAlertTitleContent(alertTitleText);
            }
            Integer alertTitleFontSize = toRoundedInteger(alertTitle.get("fontSizeSp"));
            if (alertTitleFontSize != null) {
                builder.setPrivacyAlertTitleTextSize(alertTitleFontSize);
            }
            // This value is kept for later: the default button background below also uses it as
            // its fill.
            Integer alertTitleColor = toInteger(alertTitle.get("color"));
            if (alertTitleColor != null) {
                builder.setPrivacyAlertTitleColor(alertTitleColor);
            }
            Typeface alertTitleTypeface = readTypeface(alertTitle);
            if (alertTitleTypeface != null) {
                builder.setPrivacyAlertTitleTypeface(alertTitleTypeface);
            }
            // Uses toGravity, so left and right here are plain LEFT and RIGHT without the vertical
            // centering used for the alert alignment.
            Integer alertTitleAlignment = toGravity(privacyAlertConfig.get("titleAlignment"));
            if (alertTitleAlignment != null) {
                builder.setPrivacyAlertTitleAlignment(alertTitleAlignment);
            }
            Integer alertTitleOffsetX = toRoundedInteger(privacyAlertConfig.get("titleOffsetXDp"));
            if (alertTitleOffsetX != null) {
                builder.setPrivacyAlertTitleOffsetX(alertTitleOffsetX);
            }
            Integer alertTitleOffsetY = toRoundedInteger(privacyAlertConfig.get("titleOffsetYDp"));
            if (alertTitleOffsetY != null) {
                builder.setPrivacyAlertTitleOffsetY(alertTitleOffsetY);
            }

            Integer alertContentFontSize = toRoundedInteger(privacyAlertConfig.get("contentFontSizeSp"));
            if (alertContentFontSize != null) {
                builder.setPrivacyAlertContentTextSize(alertContentFontSize);
            }
            // The content font has no bold key, so bold is null. createTypeface therefore returns
            // null, and makes no call, unless contentFontFamily is given.
            Typeface alertContentTypeface = createTypeface(toNonEmptyString(privacyAlertConfig.get("contentFontFamily")), null);
            if (alertContentTypeface != null) {
                builder.setPrivacyAlertContentTypeface(alertContentTypeface);
            }
            Integer alertContentBaseColor = toInteger(privacyAlertConfig.get("contentBaseColor"));
            if (alertContentBaseColor != null) {
                builder.setPrivacyAlertContentBaseColor(alertContentBaseColor);
            }
            Integer alertContentColor = toInteger(privacyAlertConfig.get("contentLinkColor"));
            if (alertContentColor != null) {
                builder.setPrivacyAlertContentColor(alertContentColor);
            }
            Integer alertOperatorColor = toInteger(privacyAlertConfig.get("operatorColor"));
            if (alertOperatorColor != null) {
                builder.setPrivacyAlertOperatorColor(alertOperatorColor);
            }
            Integer alertOne = toInteger(privacyAlertConfig.get("appPrivacyOneColor"));
            if (alertOne != null) {
                builder.setPrivacyAlertOneColor(alertOne);
            }
            Integer alertTwo = toInteger(privacyAlertConfig.get("appPrivacyTwoColor"));
            if (alertTwo != null) {
                builder.setPrivacyAlertTwoColor(alertTwo);
            }
            Integer alertThree = toInteger(privacyAlertConfig.get("appPrivacyThreeColor"));
            if (alertThree != null) {
                builder.setPrivacyAlertThreeColor(alertThree);
            }
            Integer alertContentAlignment = toGravity(privacyAlertConfig.get("contentAlignment"));
            if (alertContentAlignment != null) {
                builder.setPrivacyAlertContentAlignment(alertContentAlignment);
            }
            Integer contentHorizontalMargin = toRoundedInteger(privacyAlertConfig.get("contentHorizontalMarginDp"));
            if (contentHorizontalMargin != null) {
                builder.setPrivacyAlertContentHorizontalMargin(contentHorizontalMargin);
            }
            Integer contentVerticalMargin = toRoundedInteger(privacyAlertConfig.get("contentVerticalMarginDp"));
            if (contentVerticalMargin != null) {
                builder.setPrivacyAlertContentVerticalMargin(contentVerticalMargin);
            }
            String alertPreText = toNonEmptyString(privacyAlertConfig.get("contentPreText"));
            if (alertPreText != null) {
                builder.setPrivacyAlertBefore(alertPreText);
            }
            String alertSuffixText = toNonEmptyString(privacyAlertConfig.get("contentSuffixText"));
            if (alertSuffixText != null) {
                builder.setPrivacyAlertEnd(alertSuffixText);
            }
            Boolean alertOperatorUnderline = toBoolean(privacyAlertConfig.get("operatorUnderline"));
            if (alertOperatorUnderline != null) {
                builder.privacyAlertProtocolNameUseUnderLine(alertOperatorUnderline);
            }
            Integer protocolLineSpaceDp = toRoundedInteger(privacyAlertConfig.get("protocolLineSpaceDp"));
            if (protocolLineSpaceDp != null) {
                builder.privacyAlertProtocolLineSpaceDp(protocolLineSpaceDp);
            }
            Integer contentLineSpaceDp = toRoundedInteger(privacyAlertConfig.get("contentLineSpaceDp"));
            if (contentLineSpaceDp != null) {
                builder.privacyAlertProtocolLineSpaceDp(contentLineSpaceDp);
            }

            // The button block runs only for a non-empty button map. Without one, neither the
            // default background nor the forced white text below is applied.
            Map alertButtonConfig = toMap(privacyAlertConfig.get("button"));
            if (!alertButtonConfig.isEmpty()) {
                Map alertButtonText = toMap(alertButtonConfig.get("text"));
                String buttonText = toNonEmptyString(alertButtonText.get("text"));
                if (buttonText != null) {
                    builder.setPrivacyAlertBtnContent(buttonText);
                }
                Integer alertButtonColor = toInteger(alertButtonText.get("color"));
                if (alertButtonColor != null) {
                    builder.setPrivacyAlertBtnTextColor(alertButtonColor);
                }
                Integer buttonFontSize = toRoundedInteger(alertButtonText.get("fontSizeSp"));
                if (buttonFontSize != null) {
                    builder.setPrivacyAlertBtnTextSize(buttonFontSize);
                }
                Typeface alertButtonTypeface = readTypeface(alertButtonText);
                if (alertButtonTypeface != null) {
                    builder.setPrivacyAlertBtnTypeface(alertButtonTypeface);
                }

                Drawable normal = loadDrawable(alertButtonConfig.get("backgroundImageNormal"));
                Drawable pressed = loadDrawable(alertButtonConfig.get("backgroundImagePressed"));
                Drawable background = loadDrawable(alertButtonConfig.get("backgroundImage"));
                // Only normal and pressed states exist here. Either one builds a state list with
                // pressed first and the catch-all empty state last, and backgroundImage is then
                // ignored.
                if (normal != null || pressed != null) {
                    StateListDrawable drawable = new StateListDrawable();
                    if (pressed != null) {
                        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
                    }
                    if (normal != null) {
                        drawable.addState(new int[]{}, normal);
                    }
                    builder.setPrivacyAlertBtnBgStateListDrawable(drawable);
                } else if (background != null) {
                    builder.setPrivacyAlertBtnBackgroundImgDrawable(background);
                } else {
                    // With no image at all, a rounded default background is built. Its fill is the
                    // alert title color, else black, and its corner radius is 24 dp, which is 72
                    // px at density 3.
                    GradientDrawable defaultBackground = new GradientDrawable();
                    defaultBackground.setColor(alertTitleColor != null ? alertTitleColor : Color.BLACK);
                    defaultBackground.setCornerRadius(24 * context.getResources().getDisplayMetrics().density);
                    builder.setPrivacyAlertBtnBackgroundImgDrawable(defaultBackground);
                    // White text is forced only when no button text color was given, so an
                    // explicit color is kept.
                    if (alertButtonColor == null) {
                        builder.setPrivacyAlertBtnTextColor(Color.WHITE);
                    }
                }

                Integer buttonWidth = toRoundedInteger(alertButtonConfig.get("widthDp"));
                if (buttonWidth != null) {
                    builder.setPrivacyAlertBtnWidth(buttonWidth);
                }
                Integer buttonHeight = toRoundedInteger(alertButtonConfig.get("heightDp"));
                if (buttonHeight != null) {
                    builder.setPrivacyAlertBtnHeigth(buttonHeight);
                }
                Integer buttonOffsetX = toRoundedInteger(alertButtonConfig.get("offsetXDp"));
                if (buttonOffsetX != null) {
                    builder.setPrivacyAlertBtnOffsetX(buttonOffsetX);
                }
                Integer buttonOffsetY = toRoundedInteger(alertButtonConfig.get("offsetYDp"));
                if (buttonOffsetY != null) {
                    builder.setPrivacyAlertBtnOffsetY(buttonOffsetY);
                }
                Integer buttonHorizontalMargin = toRoundedInteger(alertButtonConfig.get("horizontalMarginDp"));
                if (buttonHorizontalMargin != null) {
                    builder.setPrivacyAlertBtnHorizontalMargin(buttonHorizontalMargin);
                }
                Integer buttonVerticalMargin = toRoundedInteger(alertButtonConfig.get("verticalMarginDp"));
                if (buttonVerticalMargin != null) {
                    builder.setPrivacyAlertBtnVerticalMargin(buttonVerticalMargin);
                }
            }

            // Negated like maskHidden: closeButtonHidden true sends a show flag of false.
            Boolean closeButtonHidden = toBoolean(privacyAlertConfig.get("closeButtonHidden"));
            if (closeButtonHidden != null) {
                builder.setPrivacyAlertCloseBtnShow(!closeButtonHidden);
            }
            Drawable closeImage = loadDrawable(privacyAlertConfig.get("closeImage"));
            if (closeImage != null) {
                builder.setPrivacyAlertCloseImagDrawable(closeImage);
            }
            Integer closeWidth = toRoundedInteger(privacyAlertConfig.get("closeImageWidthDp"));
            if (closeWidth != null) {
                builder.setPrivacyAlertCloseImgWidth(closeWidth);
            }
            Integer closeHeight = toRoundedInteger(privacyAlertConfig.get("closeImageHeightDp"));
            if (closeHeight != null) {
                builder.setPrivacyAlertCloseImgHeight(closeHeight);
            }
            // toScaleType is case-sensitive, so "fitCenter" matches but "fitcenter" gives null and
            // makes no call.
            ImageView.ScaleType closeScaleType = toScaleType(privacyAlertConfig.get("closeScaleType"));
            if (closeScaleType != null) {
                builder.setPrivacyAlertCloseScaleType(closeScaleType);
            }

            // Animation paths are passed as given when non-empty.
            String entryAnimation = toNonEmptyString(privacyAlertConfig.get("entryAnimationPath"));
            if (entryAnimation != null) {
                builder.setPrivacyAlertEntryAnimation(entryAnimation);
            }
            String exitAnimation = toNonEmptyString(privacyAlertConfig.get("exitAnimationPath"));
            if (exitAnimation != null) {
                builder.setPrivacyAlertExitAnimation(exitAnimation);
            }
        }
    }

    /**
     * A Number counts as true when its int value is nonzero. So 1 and -3 are true, while 0 and 0.5
     * are false, because intValue truncates 0.5 to 0. A string such as "true" gives null.
     */
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return null;
    }

    /**
     * Truncates toward zero: 12.9 gives 12 and -12.9 gives -12. A Long keeps its low 32 bits,
     * which turns 0xFFFFFFFF (4294967295) into -1.
     */
    public static Integer toInteger(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return null;
    }

    /**
     * Math.round rounds half up: 2.5 gives 3 and -2.5 gives -2. The long result is cast to int, so
     * values outside the int range wrap instead of clamping.
     */
    public static Integer toRoundedInteger(Object value) {
        if (!(value instanceof Number)) {
            return null;
        }
        return (int) Math.round(((Number) value).doubleValue());
    }

    /**
     * Returns null for non-strings and for the empty string. Whitespace-only strings are returned
     * unchanged.
     */
    public static String toNonEmptyString(Object value) {
        if (value instanceof String) {
            String stringValue = (String) value;
            if (!stringValue.isEmpty()) {
                return stringValue;
            }
        }
        return null;
    }

    /**
     * Returns the same map object it was given. Anything else becomes the shared immutable empty
     * map, on which get returns null, so nested lookups never need a null check.
     */
    public static Map toMap(Object value) {
        if (value instanceof Map) {
            return (Map) value;
        }
        return Collections.emptyMap();
    }

    /**
     * Lower-cases before matching, so "CENTER" and "Center" both work. Only the three names are
     * known; "start", "end" or a non-string give null.
     */
    public static Integer toGravity(Object value) {
        if (!(value instanceof String)) {
            return null;
        }
        switch (((String) value).toLowerCase()) {
            case "center":
                return Gravity.CENTER;
            case "left":
                return Gravity.LEFT;
            case "right":
                return Gravity.RIGHT;
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive: "fitXY" works but "fitxy" or "FIT_XY" give null. The
     * matrix scale type has no name here.
     */
    public static ImageView.ScaleType toScaleType(Object value) {
        if (!(value instanceof String)) {
            return null;
        }
        switch ((String) value) {
            case "center":
                return ImageView.ScaleType.CENTER;
            case "centerCrop":
                return ImageView.ScaleType.CENTER_CROP;
            case "centerInside":
                return ImageView.ScaleType.CENTER_INSIDE;
            case "fitCenter":
                return ImageView.ScaleType.FIT_CENTER;
            case "fitStart":
                return ImageView.ScaleType.FIT_START;
            case "fitEnd":
                return ImageView.ScaleType.FIT_END;
            case "fitXY":
                return ImageView.ScaleType.FIT_XY;
            default:
                return null;
        }
    }

    /**
     * An empty map gives null without reading anything. Otherwise it reads fontFamily and bold,
     * and the result follows createTypeface's rules.
     */
    public static Typeface readTypeface(Map textConfig) {
        if (textConfig.isEmpty()) {
            return null;
        }
        Boolean bold = toBoolean(textConfig.get("bold"));
        return createTypeface(toNonEmptyString(textConfig.get("fontFamily")), bold);
    }

    /**
     * A given family is created with the bold style if bold is true. If Typeface.create throws,
     * the error is dropped and the code continues below. Without a family, bold true gives
     * DEFAULT_BOLD and anything else gives null. For example, (null, false) gives null, (null,
     * true) gives DEFAULT_BOLD, and ("serif", true) gives a bold serif.
     */
    public static Typeface createTypeface(String fontFamily, Boolean bold) {
        int style = Boolean.TRUE.equals(bold) ? Typeface.BOLD : Typeface.NORMAL;
        if (fontFamily != null) {
            try {
                return Typeface.create(fontFamily, style);
            } catch (Exception ignored) {
            }
        }
        if (Boolean.TRUE.equals(bold)) {
            return Typeface.DEFAULT_BOLD;
        }
        return null;
    }

    /**
     * Tries three sources in order and returns the first hit: the Flutter asset with this name,
     * then a drawable resource, then a mipmap resource. Null or empty input returns null at once,
     * and every failure along the way is dropped.
     */
    public Drawable loadDrawable(Object value) {
        String drawableName = toNonEmptyString(value);
        if (drawableName == null) {
            return null;
        }

        Drawable drawable = null;
        if (flutterAssets != null) {
            String assetPath = null;
            try {
                // Lookup errors are dropped so that the resource search below still runs.
                assetPath = flutterAssets.getAssetFilePathByName(drawableName);
            } catch (Exception ignored) {
            }
            // A null or empty path skips the asset step entirely.
            if (assetPath != null && !assetPath.isEmpty()) {
                AssetManager assetManager = context.getAssets();
                InputStream inputStream = null;
                try {
                    inputStream = assetManager.open(assetPath);
                    // createFromStream returns null when the data cannot be decoded, which also
                    // falls through to the resource lookups.
                    drawable = Drawable.createFromStream(inputStream, null);
                } catch (IOException ignored) {
                } finally {
                    // The stream is closed in finally whether decoding succeeded, returned null or
                    // threw, and a failed close is ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
        if (drawable != null) {
            return drawable;
        }

        try {
            // getIdentifier returns 0 when no resource matches. The name must be a bare resource
            // name, so "ic_logo" matches the drawable ic_logo but "ic_logo.png" does not.
            int resId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
            if (resId != 0) {
                return context.getResources().getDrawable(resId, context.getTheme());
            }
        } catch (Exception ignored) {
        }

        try {
            // The mipmap lookup runs only after the drawable lookup misses, so a name present in
            // both folders returns the drawable.
            int resId = context.getResources().getIdentifier(drawableName, "mipmap", context.getPackageName());
            if (resId != 0) {
                return context.getResources().getDrawable(resId, context.getTheme());
            }
        } catch (Exception ignored) {
        }

        // Reached when all three sources miss, and callers treat the null as "leave this image
        // unset".
        return null;
    }
}
