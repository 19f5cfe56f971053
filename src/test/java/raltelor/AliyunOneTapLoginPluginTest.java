/*
 * Exercises the one-tap login plug-in through its method channel on a MainActivity engine,
 * building the login SDK's activities by hand from the intents the plug-in starts, since
 * Robolectric only records started activities. send encodes a call and returns a list that fills
 * when the reply comes; call and openLoginPage idle the main looper so posted SDK callbacks run.
 * The page tests find views by their text through the plug-in's own findViewByText and drive them
 * with clicks. They check how uiConfig styled the page, how the consent dialogs gate the login,
 * and which result map ends each login.
 */
package raltelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mobile.auth.R;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PrivacyDialogActivity;
import com.solnono.tino.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The one-tap login plug-in from the app's start, through the channel aliyun_one_tap_login. */
@RunWith(RobolectricTestRunner.class)
public class AliyunOneTapLoginPluginTest {
    private static final StandardMethodCodec METHODS = StandardMethodCodec.INSTANCE;
    private DartExecutor dart;
    private LoginAuthActivity page;

    @Before
    public void startApp() {
        // The app's activity registers the plug-in on its engine, so only the engine's
        // DartExecutor is kept.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
    }

    /** Sends a call as Dart does; the list gets the decoded reply (a FlutterException for an error). */
    private List<Object> send(String method, Object arguments) {
        List<Object> replies = new ArrayList<>();
        dart.handleMessageFromDart("aliyun_one_tap_login", METHODS.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            try {
                // A null reply is recorded as the string notImplemented, and an error reply is
                // kept as the FlutterException so error can read its code.
                replies.add(reply == null ? "notImplemented" : METHODS.decodeEnvelope(reply));
            } catch (FlutterException e) {
                replies.add(e);
            }
        });
        return replies;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object call(String method, Object arguments) {
        List<Object> replies = send(method, arguments);
        // Idling runs the replies the plug-in posts to the main looper; after that exactly one
        // reply must be present.
        idle();
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    private static String error(Object reply) {
        return ((FlutterException) reply).code;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** init, then getLoginToken with the given uiConfig, and the login page it opens; returns the pending replies. */
    private List<Object> openLoginPage(Map<String, Object> uiConfig) {
        call("init", map("secret", "app-secret"));
        // The token reply stays pending while the page is open, so it is sent without call's
        // one-reply check and handed back to the test.
        List<Object> login = send("getLoginToken", map("uiConfig", uiConfig, "timeoutMs", 3000));
        idle();
        // The intent the plug-in started for the login page is built into a real LoginAuthActivity
        // so its views can be inspected and clicked.
        page = Robolectric.buildActivity(LoginAuthActivity.class, startedIntent()).setup().get();
        idle();
        return login;
    }

    private static Intent startedIntent() {
        // Takes the next recorded started intent off the application's list, or null when none was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View find(View root, String text) {
        // The plug-in's helper takes the text first and the root second.
        return AliyunOneTapLoginPlugin.findViewByText(text, root);
    }

    private View pageView(String text) {
        return find(page.getWindow().getDecorView(), text);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static <T> T first(View view, Class<T> type) {
        // Searches depth-first in child order, starting with the root itself, so the first match
        // in layout order wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A link opens the web dialog on its url. */
    private static void assertLinkOpens(TextView text, String url) {
        // The dialog showing before the click is remembered so that the web dialog opened by
        // clicking the first clickable span can be told apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        idle();
        Dialog web = ShadowDialog.getLatestDialog();
        assertNotSame(before, web);
        assertEquals(url, shadowOf(first(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        // The web dialog is dismissed so it does not stay on top of the sheet or alert still under
        // test.
        web.dismiss();
    }

    private static Map<?, ?> reply(List<Object> replies) {
        assertEquals(1, replies.size());
        return (Map<?, ?>) replies.get(0);
    }

    @Test
    public void availabilityVersionAndInit() {
        assertEquals(true, call("isSdkAvailable", null));
        assertEquals(PhoneNumberAuthHelper.getVersion(), call("getVersion", null));
        // A blank secret is refused with the invalid_secret error, while a real secret is answered
        // with a success map.
        assertEquals("invalid_secret", error(call("init", map("secret", "  "))));
        Map<?, ?> init = (Map<?, ?>) call("init", map("secret", "app-secret"));
        assertEquals("600000", init.get("resultCode"));
        assertEquals(true, init.get("success"));
        // An unknown method gets a null reply, which is recorded as notImplemented.
        assertEquals("notImplemented", call("noSuchMethod", null));
    }

    @Test
    public void checkEnvAnswersOnceAndRejectsASecondCheck() {
        call("init", map("secret", "app-secret"));
        List<Object> first = send("checkEnvAvailable", map("authType", 2));
        // The second check is sent before any idling, while the first is still pending, so it is
        // refused with check_in_progress; the first check's map is read after the idle.
        List<Object> second = send("checkEnvAvailable", null);
        idle();
        assertEquals("check_in_progress", error(second.get(0)));
        Map<?, ?> env = (Map<?, ?>) first.get(0);
        assertEquals("600024", env.get("resultCode"));
        assertEquals(true, env.get("success"));
        assertEquals("aliyun", env.get("provider"));
    }

    @Test
    public void checkEnvFailureComesBackAsAFailedMap() {
        Context app = RuntimeEnvironment.getApplication();
        // With no SIM, the environment check still replies with a result map marked unsuccessful
        // rather than with a channel error.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        call("init", map("secret", "app-secret"));
        Map<?, ?> env = (Map<?, ?>) call("checkEnvAvailable", null);
        assertEquals("600007", env.get("resultCode"));
        assertEquals(false, env.get("success"));
    }

    @Test
    public void loginPageIsStyledFromUiConfigAndGivesTheToken() {
        // The colours are sent as longs because values such as 0xFF112233 exceed Integer.MAX_VALUE
        // when read as unsigned ARGB; they come back as the int colours asserted below.
        List<Object> login = openLoginPage(map(
                "nav", map("backgroundColor", 0xFF112233L, "title", map("text", "Sign in", "color", 0xFF445566L)),
                "slogan", map("text", map("text", "Fast and safe")),
                "number", map("color", 0xFFFF0000L, "fontSizeSp", 30),
                "loginBtn", map("text", map("text", "One-tap login"), "backgroundColor", 0xFF00AA00L),
                "privacy", map("preText", "Agree to ", "appPrivacyOne", map("name", "《User terms》", "url", "https://example.com/u"))));
        // The token request stays pending while the page is open, and a second getLoginToken is
        // refused with login_in_progress.
        assertTrue(login.isEmpty());
        assertEquals("login_in_progress", error(call("getLoginToken", null)));

        TextView title = (TextView) pageView("Sign in");
        assertEquals(0xFF445566, title.getCurrentTextColor());
        // The title sits in the nav bar, whose background carries the configured colour.
        assertEquals(0xFF112233, ((ColorDrawable) ((View) title.getParent()).getBackground()).getColor());
        // With no backImage the mapper draws the back arrow.
        assertTrue(((ImageView) ((ViewGroup) title.getParent()).getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertNotNull(pageView("Fast and safe"));
        // The phone number appears masked, as 1** **** ****.
        TextView number = (TextView) pageView("1** **** ****");
        assertEquals(0xFFFF0000, number.getCurrentTextColor());
        // fontSizeSp is in sp, so at the default font scale the pixel size is 30 times the display
        // density.
        assertEquals(30 * page.getResources().getDisplayMetrics().density, number.getTextSize(), 0.01f);
        TextView button = (TextView) pageView("One-tap login");
        assertEquals(0xFF00AA00, ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
        // The privacy text is the view right after the consent CheckBox within the same parent.
        TextView privacy = (TextView) ((ViewGroup) first(page.getWindow().getDecorView(), CheckBox.class).getParent()).getChildAt(1);
        assertTrue(privacy.getText().toString().startsWith("Agree to "));
        assertTrue(privacy.getText().toString().endsWith("《User terms》"));

        click(first(page.getWindow().getDecorView(), CheckBox.class));
        // Ticking the box alone sends nothing; only the tap on the login button produces the token
        // reply.
        assertTrue(login.isEmpty());
        click(button);
        Map<?, ?> token = reply(login);
        assertEquals("600000", token.get("resultCode"));
        assertEquals(true, token.get("success"));
        assertFalse(((String) token.get("token")).isEmpty());
    }

    @Test
    public void untickedLoginWithoutPromptsEndsTheLogin() {
        // Without a consent prompt configured, tapping login with the box unticked ends the login
        // at once, with isChecked and success both false.
        List<Object> login = openLoginPage(map("loginBtn", map("text", map("text", "One-tap login"))));
        click(pageView("One-tap login"));
        Map<?, ?> result = reply(login);
        assertEquals("700002", result.get("resultCode"));
        assertEquals(false, result.get("isChecked"));
        assertEquals(false, result.get("success"));
    }

    @Test
    public void loginWithoutSecretIsAnsweredWithTheSdkFailure() {
        Map<?, ?> result = (Map<?, ?>) call("getLoginToken", null);
        assertEquals("600017", result.get("resultCode"));
        assertEquals(false, result.get("success"));
        // Without init, no login page is started.
        assertNull(startedIntent());
    }

    @Test
    public void guardianSheetAgreesOnlyWithBothBoxesThenLogsIn() {
        List<Object> login = openLoginPage(map("loginBtn", map("text", map("text", "One-tap login")),
                "guardianAuthorization", map("enabled", true, "loginButtonText", "One-tap login", "agreeText", "Agree",
                        "generalConfirmation", "I accept 《Privacy》", "privacyName", "Privacy", "privacyUrl", "https://example.com/p",
                        "childConfirmation", "I accept 《Child rules》", "childPrivacyName", "Child rules",
                        "childPrivacyUrl", "https://example.com/c")));
        // Tapping login with the box unticked opens the guardian sheet instead of logging in.
        click(pageView("One-tap login"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        View agree = (View) find(root, "Agree").getParent();
        // Agree does nothing, and the sheet stays open, until both confirmation rows are ticked;
        // each row is toggled by clicking its parent.
        click(agree);
        assertTrue(sheet.isShowing());
        TextView general = (TextView) find(root, "I accept 《Privacy》");
        assertLinkOpens(general, "https://example.com/p");
        click((View) general.getParent());
        click(agree);
        assertTrue(sheet.isShowing());
        click((View) find(root, "I accept 《Child rules》").getParent());
        click(agree);
        assertFalse(sheet.isShowing());
        // Agreeing ticks the page's consent box, which queryCheckBoxIsChecked then reports.
        assertEquals(true, call("queryCheckBoxIsChecked", null));
        assertTrue(login.isEmpty());
        // 120 ms later the SDK login button is tapped for the user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertEquals("600000", reply(login).get("resultCode"));
    }

    @Test
    public void loginProtocolAlertDisagreeOnlyClosesAgreeLogsIn() {
        List<Object> login = openLoginPage(map("loginBtn", map("text", map("text", "One-tap login")),
                "loginProtocolAlert", map("enabled", true, "loginButtonText", "One-tap login", "content", "Read 《Privacy》",
                        "privacyName", "Privacy", "privacyUrl", "https://example.com/p", "agreeText", "OK", "disagreeText", "No")));
        click(pageView("One-tap login"));
        Dialog first = ShadowDialog.getLatestDialog();
        // Disagree only closes the alert and leaves the box unticked, so the next tap shows a
        // fresh alert.
        click(find(first.getWindow().getDecorView(), "No"));
        assertFalse(first.isShowing());
        assertEquals(false, call("queryCheckBoxIsChecked", null));
        click(pageView("One-tap login"));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotSame(first, alert);
        assertLinkOpens((TextView) find(alert.getWindow().getDecorView(), "Read 《Privacy》"), "https://example.com/p");
        // Agree closes the alert; as with the guardian sheet, the login follows 120 ms later.
        click(find(alert.getWindow().getDecorView(), "OK"));
        assertTrue(login.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertEquals("600000", reply(login).get("resultCode"));
    }

    private PrivacyDialogActivity openPrivacyPopup(List<Object> login) {
        click(pageView("One-tap login"));
        assertTrue(login.isEmpty());
        // With privacyAlert enabled, tapping login starts the SDK's privacy popup activity, which
        // is built here from that started intent.
        PrivacyDialogActivity popup = Robolectric.buildActivity(PrivacyDialogActivity.class, startedIntent()).setup().get();
        idle();
        return popup;
    }

    @Test
    public void privacyPopupWithoutHeightIsReLaidOutAroundAScrollingText() {
        List<Object> login = openLoginPage(map("loginBtn", map("text", map("text", "One-tap login")),
                "privacyAlert", map("enabled", true, "button", map("text", map("text", "Agree and log in")))));
        PrivacyDialogActivity popup = openPrivacyPopup(login);
        ViewGroup wrapper = (ViewGroup) popup.findViewById(R.id.authsdk_privacy_title_view).getParent();
        // Without heightDp, the popup's content is re-laid out into three children with a
        // ScrollView in the middle.
        assertEquals(3, wrapper.getChildCount());
        assertTrue(wrapper.getChildAt(1) instanceof ScrollView);
        // The popup's button finishes the login with the success code.
        click(find(wrapper, "Agree and log in"));
        assertEquals("600000", reply(login).get("resultCode"));
    }

    @Test
    public void privacyPopupWithHeightKeepsItsLayout() {
        List<Object> login = openLoginPage(map("loginBtn", map("text", map("text", "One-tap login")),
                "privacyAlert", map("enabled", true, "heightDp", 300)));
        PrivacyDialogActivity popup = openPrivacyPopup(login);
        ViewGroup card = (ViewGroup) popup.findViewById(R.id.authsdk_privacy_title_view).getParent();
        // When heightDp is given, the protocol view stays a direct child, second after the title.
        assertEquals(popup.findViewById(R.id.authsdk_privacy_protocol_view), card.getChildAt(1));
    }

    @Test
    public void pageControls() {
        Context app = RuntimeEnvironment.getApplication();
        // The SIM operator set here is what accelerateLoginPage reports in raw and what the login
        // later reports as vendorName.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        call("init", map("secret", "app-secret"));
        Map<?, ?> warm = (Map<?, ?>) call("accelerateLoginPage", map("timeoutMs", 1000));
        assertEquals(true, warm.get("success"));
        assertEquals("CMCC", warm.get("raw"));

        List<Object> login = openLoginPage(map("loginBtn", map("text", map("text", "One-tap login"))));
        // setProtocolChecked replies null and ticks the page's CheckBox directly.
        assertNull(call("setProtocolChecked", map("checked", true)));
        assertEquals(true, call("queryCheckBoxIsChecked", null));
        assertTrue(first(page.getWindow().getDecorView(), CheckBox.class).isChecked());
        click(pageView("One-tap login"));
        assertEquals("CMCC", reply(login).get("vendorName"));
        ProgressBar loading = first(page.getWindow().getDecorView(), ProgressBar.class);
        // The SDK's loading spinner is visible after the tap, and hideLoginLoading hides it.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertNull(call("hideLoginLoading", null));
        assertEquals(View.GONE, loading.getVisibility());

        // A new token request left pending is answered with the cancel result once quitLoginPage
        // closes the page.
        List<Object> pending = send("getLoginToken", null);
        idle();
        assertNull(call("quitLoginPage", null));
        Map<?, ?> cancelled = reply(pending);
        assertEquals("700000", cancelled.get("resultCode"));
        assertEquals("Login cancelled", cancelled.get("msg"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void transparentColourUnderAnImageIsNotOpaque() {
        // Opacity follows the backing colour, not the image: a transparent colour makes the
        // drawable translucent even over an opaque red image, while white makes it opaque.
        assertEquals(PixelFormat.TRANSLUCENT, new ColorBackedDrawable(Color.TRANSPARENT, new ColorDrawable(Color.RED)).getOpacity());
        assertEquals(PixelFormat.OPAQUE, new ColorBackedDrawable(Color.WHITE, new ColorDrawable(Color.RED)).getOpacity());
    }
}
