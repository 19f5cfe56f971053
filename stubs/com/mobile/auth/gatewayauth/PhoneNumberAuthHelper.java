// Stand-in for the one-tap sign-in SDK's entry point: checks the device, shows its pages, answers through the listeners.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * There is no operator network: it checks what the device can tell (secret set, SIM ready,
 * operator), shows its login page and privacy popup as activities, and answers through the
 * listeners it was handed.
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    /** The helper whose login page is opening or open; the page activities attach to it. */
    static PhoneNumberAuthHelper current;
    final Context context;
    TokenResultListener tokenListener;
    AuthUIControlClickListener clickListener;
    AuthUIConfig config = new AuthUIConfig.Builder().create();
    String secret;
    boolean checked;
    LoginAuthActivity page;
    PrivacyDialogActivity alert;

    PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context;
        this.tokenListener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(context, listener);
    }

    /**
     * Returns a fixed text here rather than the version of the SDK in use.
     */
    public static String getVersion() {
        return "1.0-stand-in";
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.config = config;
    }

    /**
     * The type is ignored here; the SDK checks readiness for the service it names, such as
     * SERVICE_TYPE_LOGIN.
     */
    public void checkEnvAvailable(int type) {
        String error = envError();
        if (error != null) {
            tokenListener.onTokenFailed(error);
        } else {
            tokenListener.onTokenSuccess(json("code", "600024", "msg", "One-tap login available", "vendorName", vendor()));
        }
    }

    /**
     * The timeout is ignored and nothing is fetched: the result comes at once from the device
     * checks, while the SDK pre-fetches the masked number from the operator within the timeout.
     */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        String error = envError();
        if (error != null) {
            listener.onTokenFailed(vendor(), error);
        } else {
            listener.onTokenSuccess(vendor());
        }
    }

    /** Opens the login page; it reports 600001 once shown. There is no network to time out. */
    public void getLoginToken(Context context, int timeout) {
        String error = envError();
        if (error != null) {
            tokenListener.onTokenFailed(error);
            return;
        }
        current = this;
        checked = config.is("PrivacyState", false);
        Intent intent = new Intent(context, LoginAuthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setProtocolChecked(boolean checked) {
        this.checked = checked;
        if (page != null) {
            page.checkBox.setChecked(checked);
        }
    }

    public boolean queryCheckBoxIsChecked() {
        return checked;
    }

    public void quitLoginPage() {
        if (alert != null) {
            alert.finish();
        }
        if (page != null) {
            page.finish();
        }
    }

    public void hideLoginLoading() {
        if (page != null) {
            page.loading.setVisibility(View.GONE);
        }
    }

    /** The login button: unticked, the privacy popup or a hint; ticked, the token. */
    void login() {
        click("700002", json("isChecked", checked));
        if (!checked) {
            if (config.is("PrivacyAlertIsNeedShow", false)) {
                page.startActivity(new Intent(page, PrivacyDialogActivity.class));
            } else if (!config.is("LogBtnToastHidden", false)) {
                Toast.makeText(page, "Please agree to the terms first", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!config.is("HiddenLoading", false)) {
            page.loading.setVisibility(View.VISIBLE);
        }
        // The token is a random UUID made on the device, not one issued by the operator as in the
        // SDK.
        tokenListener.onTokenSuccess(json("code", "600000", "msg", "Token issued",
                "token", UUID.randomUUID().toString(), "vendorName", vendor()));
    }

    void click(String code, String extra) {
        if (clickListener != null) {
            clickListener.onClick(code, context, extra);
        }
    }

    /**
     * Only the secret and the SIM state are checked here; the SDK also fails when mobile data is
     * off.
     */
    String envError() {
        if (secret == null) {
            return json("code", "600017", "msg", "Auth SDK secret not set");
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return json("code", "600007", "msg", "No SIM card ready");
        }
        return null;
    }

    /** The operator from the SIM's MCC and MNC; empty for others. */
    String vendor() {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        switch (operator == null ? "" : operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    /** before, the operator's terms, the app's agreements as links (700004 on tap), end. */
    void showProtocol(TextView view, String before, String end) {
        int[] colors = (int[]) config.get("AppPrivacyColor", new int[]{Color.GRAY, Color.rgb(0, 122, 255)});
        String[] connects = (String[]) config.get("PrivacyConectTexts", new String[0]);
        SpannableStringBuilder text = new SpannableStringBuilder(before);
        appendLink(text, config.get("VendorPrivacyPrefix", "《") + "Operator terms"
                + config.get("VendorPrivacySuffix", "》"), null, colors[1]);
        int index = 0;
        for (String key : new String[]{"AppPrivacyOne", "AppPrivacyTwo", "AppPrivacyThree"}) {
            String[] agreement = (String[]) config.values.get(key);
            if (agreement != null && agreement[0] != null) {
                text.append(index < connects.length ? connects[index] : "、");
                index++;
                appendLink(text, agreement[0], agreement[1], colors[1]);
            }
        }
        text.append(end);
        view.setTextColor(colors[0]);
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    void appendLink(SpannableStringBuilder text, final String name, final String url, final int color) {
        int start = text.length();
        text.append(name);
        text.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(View view) {
                click("700004", json("name", name, "url", url));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    static String json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
