/*
 * Connects a Flutter method channel named aliyun_one_tap_login to the Alibaba Cloud phone-number
 * auth helper, calling most helper methods through reflection and turning a missing class or
 * method into an error or null reply. onMethodCall routes each channel method. ensureSdkReady
 * creates the helper, or rewires it, with fresh token and UI-click listeners before any helper
 * call. getLoginToken and checkEnvAvailable keep their Result in loginResult or checkEnvResult
 * until handleTokenResult, fed by the token listener, decides a reply is final. Activity lifecycle
 * callbacks track the resumed activity and hook a layout adjuster onto the privacy dialog
 * activity.
 */
package raltelor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PrivacyDialogActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.GuardianAuthRunnable;

public class AliyunOneTapLoginPlugin
        implements FlutterPlugin, MethodCallHandler, ActivityAware, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AliyunOneTapLogin";
    public MethodChannel channel;
    public Activity activity;
    /**
     * Set on every resume and cleared only when that same activity pauses or is destroyed.
     */
    public Activity resumedActivity;
    public Context context;
    /**
     * Held as Object and reached by reflection. It is created once by ensureSdkReady and then
     * reused, with new listeners swapped in.
     */
    public Object authHelper;
    /**
     * Set to null whenever a request starts or is cancelled, so that ensureSdkReady builds a new
     * one carrying the requestId current at that moment.
     */
    public TokenCallback authListener;
    public ControlClickCallback uiClickListener;
    /**
     * Replies and dialog tasks are posted here so they run on the main looper, whatever thread the
     * SDK callback arrived on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public DialogHost privacyView;
    public ConsentDialog protocolView;
    /**
     * Non-null only when the last getLoginToken had an enabled privacyAlert without heightDp.
     * onActivityCreated reads it.
     */
    public AuthUIConfig dialogUiConfig;
    /**
     * Holds the enabled alert map, or null when the alert is absent or its enabled flag is falsy.
     */
    public Map loginProtocolAlert;
    public Map guardianAuthorization;
    public FlutterAssets flutterAssets;
    /**
     * When true, a 700002 callback never finishes the pending login. When false, that callback
     * finishes it unless isChecked is truthy.
     */
    public boolean hasProtocolAlert;
    /**
     * At most one of loginResult and checkEnvResult is non-null, because each starting handler
     * refuses to run while either is set.
     */
    public Result loginResult;
    public Result checkEnvResult;
    /**
     * Incremented on every new request and on every cancel, and handed to each newly built
     * listener.
     */
    public long requestId;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Lifecycle callbacks can only be registered on an Application, so another kind of context
        // skips that step.
        context = binding.getApplicationContext();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
        flutterAssets = binding.getFlutterAssets();
        channel = new MethodChannel(binding.getBinaryMessenger(), "aliyun_one_tap_login");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Pending Dart calls get a cancellation reply before the channel handler is removed.
        cancelPendingCalls();
        channel.setMethodCallHandler(null);
        channel = null;
        if (privacyView != null) {
            privacyView.hideDialog();
        }
        privacyView = null;
        if (protocolView != null) {
            protocolView.dismissDialog();
        }
        protocolView = null;
        if (context instanceof Application) {
            ((Application) context).unregisterActivityLifecycleCallbacks(this);
        }
        context = null;
        flutterAssets = null;
        // Dropping the helper means the next ensureSdkReady after a reattach calls getInstance
        // again.
        authHelper = null;
        authListener = null;
        uiClickListener = null;
        dialogUiConfig = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // While activity is null, handleGetLoginToken falls back to the application context.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // Any exception a handler does not catch itself is turned into an aliyun_call_failed error
        // reply.
        try {
            switch (call.method) {
                case "init":
                    handleInit(call, result);
                    return;
                case "checkEnvAvailable":
                    handleCheckEnvAvailable(call, result);
                    return;
                case "getLoginToken":
                    handleGetLoginToken(call, result);
                    return;
                case "quitLoginPage":
                    // Cancelling first gives a waiting getLoginToken a 700000 reply. Both plugin
                    // dialogs are then closed before the SDK is asked to close its own page.
                    cancelPendingCalls();
                    if (privacyView != null) {
                        privacyView.hideDialog();
                    }
                    privacyView = null;
                    if (protocolView != null) {
                        protocolView.dismissDialog();
                    }
                    protocolView = null;
                    invokeSdkMethodAndReply(result, "quitLoginPage");
                    return;
                case "accelerateLoginPage":
                    handleAccelerateLoginPage(call, result);
                    return;
                case "queryCheckBoxIsChecked":
                    if (!ensureSdkReady(result)) {
                        return;
                    }
                    try {
                        // A helper that lacks this method gets a null reply instead of an error.
                        Object checked = authHelper.getClass().getMethod("queryCheckBoxIsChecked", new Class[0])
                                .invoke(authHelper, new Object[0]);
                        result.success(checked);
                        return;
                    } catch (NoSuchMethodException e) {
                        result.success(null);
                        return;
                    } catch (Exception e) {
                        result.error("aliyun_query_checkbox_failed", e.getMessage(), null);
                    }
                    return;
                case "hideLoginLoading":
                    invokeSdkMethodAndReply(result, "hideLoginLoading");
                    return;
                case "setProtocolChecked":
                    handleSetProtocolChecked(call, result);
                    return;
                case "getVersion":
                    try {
                        // This is a static lookup, so it needs neither context nor a helper
                        // instance and skips ensureSdkReady.
                        Class<?> helperClass = Class.forName("com.mobile.auth.gatewayauth.PhoneNumberAuthHelper");
                        Object version = helperClass.getMethod("getVersion", new Class[0]).invoke(null, new Object[0]);
                        result.success(version);
                        return;
                    } catch (ClassNotFoundException e) {
                        result.error("aliyun_sdk_missing", "Alibaba Cloud Android auth SDK is not available.", null);
                        return;
                    } catch (NoSuchMethodException e) {
                        result.success(null);
                        return;
                    } catch (Exception e) {
                        result.error("aliyun_get_version_failed", e.getMessage(), null);
                        return;
                    }
                case "isSdkAvailable":
                    // This replies true without looking up any SDK class.
                    result.success(Boolean.TRUE);
                    return;
                default:
                    result.notImplemented();
                    return;
            }
        } catch (Exception e) {
            result.error("aliyun_call_failed", e.getMessage(), null);
        }
    }

    public void handleInit(MethodCall call, Result result) {
        String secret = call.argument("secret");
        // A null, empty or whitespace-only secret is rejected before the helper is ever created.
        if (secret == null || secret.trim().isEmpty()) {
            result.error("invalid_secret", "Auth SDK secret is required.", null);
            return;
        }
        if (!ensureSdkReady(result)) {
            return;
        }
        try {
            authHelper.getClass().getMethod("setAuthSDKInfo", new Class[]{String.class})
                    .invoke(authHelper, secret);
            // buildResult marks this reply as success because the code is 600000.
            result.success(buildResult("600000", "setAuthSDKInfo invoked"));
        } catch (Exception e) {
            result.error("aliyun_init_failed", e.getMessage(), null);
        }
    }

    public void handleCheckEnvAvailable(MethodCall call, Result result) {
        if (checkEnvResult != null) {
            result.error("check_in_progress", "checkEnvAvailable is already running.", null);
            return;
        }
        if (loginResult != null) {
            result.error("login_in_progress", "getLoginToken is already running.", null);
            return;
        }
        // Bumping requestId and dropping the listeners makes ensureSdkReady build new ones tagged
        // with the new id.
        requestId++;
        authListener = null;
        uiClickListener = null;
        if (!ensureSdkReady(result)) {
            return;
        }
        // The Result is stored before the SDK call, so a callback that arrives during or after the
        // call can find it in handleTokenResult.
        checkEnvResult = result;
        // The fallback of 2 is used only when the SDK constant cannot be read. A numeric authType
        // argument overrides both.
        int authType = 2;
        try {
            authType = PhoneNumberAuthHelper.class.getField("SERVICE_TYPE_LOGIN").getInt(null);
        } catch (Exception ignored) {
        }
        Object value = call.argument("authType");
        if (value instanceof Number) {
            authType = ((Number) value).intValue();
        }
        Log.d(TAG, "checkEnvAvailable started, authType=" + authType);
        try {
            authHelper.getClass().getMethod("checkEnvAvailable", new Class[]{Integer.TYPE})
                    .invoke(authHelper, authType);
        } catch (Exception e) {
            // The stored Result is taken back and answered, so checkEnvResult does not stay set
            // and block later calls.
            Result pending = checkEnvResult;
            checkEnvResult = null;
            pending.error("aliyun_check_env_failed", e.getMessage(), null);
        }
    }

    public void handleGetLoginToken(MethodCall call, Result result) {
        if (loginResult != null) {
            result.error("login_in_progress", "getLoginToken is already running.", null);
            return;
        }
        if (checkEnvResult != null) {
            result.error("check_in_progress", "Environment check is still running.", null);
            return;
        }
        requestId++;
        authListener = null;
        uiClickListener = null;
        if (!ensureSdkReady(result)) {
            return;
        }
        // The attached activity is preferred. The application context is the fallback, and an
        // error is returned only when both are null.
        Context presentContext = activity != null ? activity : context;
        if (presentContext == null) {
            result.error("activity_missing", "Activity is required to present one-tap login page.", null);
            return;
        }
        Object uiConfig = call.argument("uiConfig");
        // This is reset on every call, so a privacy-dialog config from an earlier login never
        // carries over.
        dialogUiConfig = null;
        if (uiConfig instanceof Map) {
            try {
                Map ui = (Map) uiConfig;
                Object loginProtocol = ui.get("loginProtocolAlert");
                // Each alert map is kept only when toBoolean of its enabled value is true. For
                // example, enabled "1" keeps the map and enabled 0 drops it.
                loginProtocolAlert = loginProtocol instanceof Map && toBoolean(((Map) loginProtocol).get("enabled"))
                        ? (Map) loginProtocol : null;
                Object guardian = ui.get("guardianAuthorization");
                guardianAuthorization = guardian instanceof Map && toBoolean(((Map) guardian).get("enabled"))
                        ? (Map) guardian : null;
                // An enabled login protocol alert alone sets the flag. Otherwise an enabled
                // privacyAlert or an enabled guardian map sets it.
                if (loginProtocolAlert != null) {
                    hasProtocolAlert = true;
                } else {
                    Object privacy = ui.get("privacyAlert");
                    hasProtocolAlert = (privacy instanceof Map && toBoolean(((Map) privacy).get("enabled")))
                            || guardianAuthorization != null;
                }
                AuthUIConfig config = new AuthConfigMapper(context, flutterAssets).buildAuthUiConfig(ui);
                if (config != null) {
                    Object privacy = ui.get("privacyAlert");
                    // The config is kept for onActivityCreated only when privacyAlert is enabled
                    // and heightDp is absent, so the layout adjuster runs only in that case.
                    if (privacy instanceof Map && toBoolean(((Map) privacy).get("enabled"))
                            && ((Map) privacy).get("heightDp") == null) {
                        dialogUiConfig = config;
                    }
                    authHelper.getClass().getMethod("setAuthUIConfig", new Class[]{AuthUIConfig.class})
                            .invoke(authHelper, config);
                }
            } catch (Exception ignored) {
            }
        } else {
            // Without a uiConfig map, all alert state from an earlier call is cleared.
            hasProtocolAlert = false;
            loginProtocolAlert = null;
            guardianAuthorization = null;
        }
        // Stored before the SDK call for the same reason as checkEnvResult, so the token callback
        // can find it.
        loginResult = result;
        // Defaults to 5000. A numeric timeoutMs such as 8000 replaces it, and a non-numeric value
        // is ignored.
        int timeout = 5000;
        Object value = call.argument("timeoutMs");
        if (value instanceof Number) {
            timeout = ((Number) value).intValue();
        }
        Log.d(TAG, "getLoginToken started, timeoutMs=" + timeout);
        try {
            authHelper.getClass().getMethod("getLoginToken", new Class[]{Context.class, Integer.TYPE})
                    .invoke(authHelper, presentContext, timeout);
        } catch (Exception e) {
            // Answering the stored Result with an error clears loginResult, so later logins are
            // not refused as already running.
            Result pending = loginResult;
            loginResult = null;
            pending.error("aliyun_login_failed", e.getMessage(), null);
        }
    }

    public void handleAccelerateLoginPage(MethodCall call, Result result) {
        if (!ensureSdkReady(result)) {
            return;
        }
        // Defaults to 5000 unless a numeric timeoutMs is given.
        Object value = call.argument("timeoutMs");
        int timeout = value instanceof Number ? ((Number) value).intValue() : 5000;
        try {
            // The listener interface is loaded by name only to match the method signature.
            // PreLoginCallback receives the Result, which is answered here only when the lookup or
            // the call throws.
            Class<?> listenerClass = Class.forName("com.mobile.auth.gatewayauth.PreLoginResultListener");
            PreLoginCallback listener = new PreLoginCallback(this, result);
            authHelper.getClass().getMethod("accelerateLoginPage", new Class[]{Integer.TYPE, listenerClass})
                    .invoke(authHelper, timeout, listener);
        } catch (ClassNotFoundException e) {
            result.error("aliyun_sdk_missing", "Alibaba Cloud Android auth SDK is not available.", null);
        } catch (Exception e) {
            result.error("aliyun_accelerate_failed", e.getMessage(), null);
        }
    }

    public void handleSetProtocolChecked(MethodCall call, Result result) {
        if (!ensureSdkReady(result)) {
            return;
        }
        // A missing checked argument is passed to the SDK as false.
        Boolean value = call.argument("checked");
        try {
            authHelper.getClass().getMethod("setProtocolChecked", new Class[]{Boolean.TYPE})
                    .invoke(authHelper, value != null && value.booleanValue());
            result.success(null);
        } catch (Exception e) {
            result.error("aliyun_set_protocol_failed", e.getMessage(), null);
        }
    }

    /**
     * Called after both consent boxes are ticked. It checks the SDK protocol box, then posts
     * GuardianAuthRunnable after 120 ms. If checking the box fails, the method only logs and the
     * runnable is never posted.
     */
    public static void finishGuardianAuthorization(AliyunOneTapLoginPlugin plugin, Activity dialogActivity,
            String loginButtonText) {
        try {
            plugin.authHelper.getClass().getMethod("setProtocolChecked", new Class[]{Boolean.TYPE})
                    .invoke(plugin.authHelper, Boolean.TRUE);
        } catch (Exception e) {
            Log.w(TAG, "Unable to check protocol after guardian authorization", e);
            return;
        }
        plugin.mainHandler.postDelayed(new GuardianAuthRunnable(plugin, dialogActivity, loginButtonText), 120L);
    }

    /**
     * Calls a no-argument helper method by name. A missing method counts as success, and the error
     * code embeds the name, for example aliyun_hideLoginLoading_failed.
     */
    public void invokeSdkMethodAndReply(Result result, String methodName) {
        if (!ensureSdkReady(result)) {
            return;
        }
        try {
            authHelper.getClass().getMethod(methodName, new Class[0]).invoke(authHelper, new Object[0]);
            result.success(null);
        } catch (NoSuchMethodException e) {
            result.success(null);
        } catch (Exception e) {
            result.error("aliyun_" + methodName + "_failed", e.getMessage(), null);
        }
    }

    public boolean ensureSdkReady(Result result) {
        // Without an application context nothing can be created, so the reply is an error and
        // callers simply return on false.
        if (context == null) {
            result.error("context_missing", "Application context is not attached.", null);
            return false;
        }
        try {
            // All three SDK classes are looked up before anything is built, so a missing class
            // fails early with aliyun_sdk_missing.
            Class<?> authHelperClass = Class.forName("com.mobile.auth.gatewayauth.PhoneNumberAuthHelper");
            Class<?> authListenerClass = Class.forName("com.mobile.auth.gatewayauth.TokenResultListener");
            Class<?> uiClickListenerClass = Class.forName("com.mobile.auth.gatewayauth.AuthUIControlClickListener");
            if (authListener == null) {
                authListener = new TokenCallback(this, requestId);
            }
            // The first call creates the helper with the token listener. Later calls rebind the
            // current listener through setAuthListener when the helper has that method.
            if (authHelper == null) {
                Method getInstance = authHelperClass.getMethod("getInstance", new Class[]{Context.class, authListenerClass});
                authHelper = getInstance.invoke(null, new Object[]{context, authListener});
            } else {
                try {
                    authHelper.getClass().getMethod("setAuthListener", new Class[]{authListenerClass})
                            .invoke(authHelper, authListener);
                } catch (NoSuchMethodException ignored) {
                }
            }
            if (uiClickListener == null) {
                uiClickListener = new ControlClickCallback(this, requestId);
            }
            // The click listener is reattached on every call, even when it was not rebuilt.
            authHelper.getClass().getMethod("setUIClickListener", new Class[]{uiClickListenerClass})
                    .invoke(authHelper, uiClickListener);
            return true;
        } catch (ClassNotFoundException e) {
            result.error("aliyun_sdk_missing",
                    "Alibaba Cloud Android auth SDK is not available. "
                            + "Put the auth/logger/main AAR files in android/libs.", null);
            return false;
        } catch (Exception e) {
            result.error("aliyun_sdk_init_failed", e.getMessage(), null);
            return false;
        }
    }

    public void cancelPendingCalls() {
        // The fields are cleared before replying, so a late SDK callback finds nothing pending.
        // Each reply is posted with code 700000, which buildResult marks as not successful.
        Result pendingLogin = loginResult;
        Result pendingCheck = checkEnvResult;
        loginResult = null;
        checkEnvResult = null;
        requestId++;
        authListener = null;
        uiClickListener = null;
        if (pendingLogin != null) {
            replyOnMainThread(pendingLogin, buildResult("700000", "Login cancelled"));
        }
        if (pendingCheck != null) {
            replyOnMainThread(pendingCheck, buildResult("700000", "Check cancelled"));
        }
    }

    public void replyOnMainThread(Result result, HashMap data) {
        mainHandler.post(new ResultReplyTask(result, data));
    }

    /**
     * success is true only for code 600000. For example, ("700000", "Check cancelled") yields
     * success false.
     */
    public static HashMap buildResult(String code, String message) {
        HashMap data = new HashMap();
        data.put("resultCode", code);
        data.put("msg", message);
        data.put("provider", "aliyun");
        data.put("platform", "android");
        data.put("success", "600000".equals(code));
        return data;
    }

    /**
     * Turns the raw callback value into a map. Its toString is parsed as a JSON array when it
     * starts with "[" after trimming, and as an object otherwise. An object is merged in, an array
     * goes under raw as a list, and unparsable text goes under raw as the string. success,
     * provider and platform are written last, so they override the same keys from the JSON. A null
     * raw yields only those three keys.
     */
    public static HashMap buildTokenMap(Object raw, boolean success) {
        HashMap data = new HashMap();
        if (raw != null) {
            String json = raw.toString();
            try {
                Object parsed = jsonToJava(json.trim().startsWith("[")
                        ? new JSONArray(json) : new JSONObject(json));
                if (parsed instanceof Map) {
                    data.putAll((Map) parsed);
                } else {
                    data.put("raw", parsed);
                }
            } catch (JSONException e) {
                data.put("raw", json);
            }
        }
        // For input {"code":"600001"}, resultCode becomes "600001", while code stays as it was.
        if (!data.containsKey("resultCode") && data.containsKey("code")) {
            data.put("resultCode", data.get("code"));
        }
        data.put("success", success);
        data.put("provider", "aliyun");
        data.put("platform", "android");
        return data;
    }

    /**
     * Converts recursively. JSONObject becomes HashMap, JSONArray becomes ArrayList,
     * JSONObject.NULL becomes null, and every other value is returned unchanged.
     */
    public static Object jsonToJava(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap map = new HashMap();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonToJava(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(jsonToJava(array.get(i)));
            }
            return list;
        }
        return value;
    }

    /**
     * For example, true, 2, " TRUE " and "1" are true, while 0, 0.5 (its intValue is 0), "yes" and
     * null are false.
     */
    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        return false;
    }

    public static String toTrimmedString(Object value) {
        return value == null ? null : value.toString().trim();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose trimmed text equals
     * text. A null text never matches, and the search text itself is not trimmed.
     */
    public static View findViewByText(String text, View view) {
        if (view instanceof TextView) {
            String current = ((TextView) view).getText().toString().trim();
            if (text != null && text.equals(current)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findViewByText(text, group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle bundle) {
        // The field is read once into a local, so the adjuster uses the config that was current
        // when the dialog activity was created.
        final AuthUIConfig config = dialogUiConfig;
        if (config != null && activity instanceof PrivacyDialogActivity) {
            View hostView = activity.getWindow().getDecorView();
            hostView.getViewTreeObserver().addOnPreDrawListener(
                    new PrivacyLayoutAdjuster(hostView, (PrivacyDialogActivity) activity, config));
        }
    }

    /**
     * Absent keys appear as null in this log text, for example vendor=null.
     */
    public static String describeResult(HashMap data) {
        return "code=" + toTrimmedString(data.get("resultCode"))
                + ", message=" + toTrimmedString(data.get("msg"))
                + ", vendor=" + toTrimmedString(data.get("vendorName"));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears the field only when the paused activity is the recorded one, so a newer resumed
        // activity is not lost.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Entry point for token callbacks. It either opens a plugin consent dialog, finishes the
     * pending login, or answers a pending environment check.
     */
    public static void handleTokenResult(final AliyunOneTapLoginPlugin plugin, Object rawResult, boolean success) {
        HashMap data = buildTokenMap(rawResult, success);
        String resultCode = toTrimmedString(data.get("resultCode"));
        Log.d(TAG, "token callback: " + describeResult(data));
        // When isChecked is falsy and an alert is configured, a 700002 event opens a plugin dialog
        // and leaves any pending Result untouched. The guardian dialog, mode 0, takes precedence
        // over the login protocol dialog, mode 1.
        if ("700002".equals(resultCode) && !toBoolean(data.get("isChecked"))
                && (plugin.guardianAuthorization != null || plugin.loginProtocolAlert != null)) {
            if (plugin.guardianAuthorization != null) {
                plugin.mainHandler.post(new DialogShowTask(plugin, 0));
            } else {
                plugin.mainHandler.post(new DialogShowTask(plugin, 1));
            }
        }
        else if (plugin.loginResult != null) {
            // Intermediate page events keep the login call open; everything else finishes it.
            boolean keepWaiting = true;
            // For example, 600001 keeps the call waiting, while 600000 or any other code not
            // listed finishes it. A missing resultCode also finishes it.
            if (resultCode != null) {
                if ("700002".equals(resultCode)) {
                    if (!plugin.hasProtocolAlert) {
                        keepWaiting = toBoolean(data.get("isChecked"));
                    }
                } else {
                    switch (resultCode) {
                        case "600001":
                        case "700003":
                        case "700004":
                        case "700006":
                        case "700007":
                        case "700008":
                        case "700009":
                            break;
                        default:
                            keepWaiting = false;
                            break;
                    }
                }
            } else {
                keepWaiting = false;
            }
            if (!keepWaiting) {
                Result pendingLogin = plugin.loginResult;
                plugin.loginResult = null;
                plugin.replyOnMainThread(pendingLogin, data);
            }
        } else {
            // With no pending login, the callback answers a pending environment check, if there is
            // one. Otherwise it is dropped.
            Result pendingCheck = plugin.checkEnvResult;
            if (pendingCheck != null) {
                plugin.checkEnvResult = null;
                plugin.replyOnMainThread(pendingCheck, data);
            }
        }
    }

}
