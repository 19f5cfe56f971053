/*
 * Drives MainActivity's platform channels under Robolectric the way Dart would, then checks each
 * reply and the Android side effects the handlers leave behind: MediaStore inserts and updates,
 * started intents and NFC foreground dispatch. start builds a resumed activity for every test.
 * send encodes a method call on a channel under the com.solnono.tino/ prefix and appends the
 * decoded reply to replies, which call and save then read. Each test changes shadow state first
 * (settings, build values, package manager, content resolver) so the handler sees it.
 */
package com.solnono.tino;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.*;
import android.nfc.*;
import android.os.*;
import android.provider.*;
import io.flutter.embedding.engine.dart.*;
import io.flutter.plugin.common.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import org.robolectric.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final StandardMethodCodec CODEC = StandardMethodCodec.INSTANCE;
    private static final String NOT_IMPLEMENTED = "not implemented";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DartExecutor dart;
    /**
     * Filled by the reply callbacks in send. call clears it first and save removes one entry per
     * reply, so replies left from one step do not leak into the next.
     */
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void start() {
        // NFC is switched on before the activity is built so that the activity finds an NFC
        // adapter.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        dart = activity.getFlutterEngine().getDartExecutor();
    }

    /** Sends a call from Dart; its reply (a value, the error code, or NOT_IMPLEMENTED) lands in replies. */
    private void send(String channel, String method, Object arguments) {
        dart.handleMessageFromDart("com.solnono.tino/" + channel, CODEC.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            try {
                replies.add(reply == null ? NOT_IMPLEMENTED : CODEC.decodeEnvelope(reply));
            } catch (FlutterException e) {
                replies.add(e.code);
            }
        });
    }

    private Object call(String channel, String method, Object arguments) {
        replies.clear();
        send(channel, method, arguments);
        // No looper runs between send and this check, so the handler must answer synchronously
        // inside handleMessageFromDart, and exactly once.
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    /**
     * Builds the argument map from alternating keys and values.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private Object save(String path, String mimeType) throws Exception {
        if (path == null) {
            // With no path given, the source is a fresh temp file holding the bytes 1, 2, 3, so a
            // test can compare exactly what reached the destination.
            path = Files.write(Files.createTempFile("tino", ".bin"), new byte[] {1, 2, 3}).toString();
        }
        send("media_gallery", "saveToGallery", map("path", path, "fileName", "clip", "mimeType", mimeType));
        // A call that is still waiting, for example on a document picker, shows as no reply
        // instead of failing.
        return replies.isEmpty() ? "no reply" : replies.remove(0);
    }

    @Test
    public void getPlatformInfoDescribesTheDevice() {
        Settings.Secure.putString(activity.getContentResolver(), "android_id", "a1b2");
        ShadowBuild.setManufacturer("Huawei");
        ShadowBuild.setBrand("honor");
        ShadowBuild.setModel("X9");
        ShadowBuild.setVersionRelease("12");
        // The manufacturer set above turns isHuawei on. With no OS brand set, isHarmonyOs is false
        // and harmonyOsVersion is null.
        assertEquals(map("deviceId", "a1b2", "manufacturer", "Huawei", "brand", "honor", "model", "X9", "androidVersion", "12",
                "isHuawei", true, "isHarmonyOs", false, "harmonyOsVersion", null), call("app_info", "getPlatformInfo", null));
        Settings.Secure.putString(activity.getContentResolver(), "android_id", "");
        // An empty android_id is reported as a missing deviceId.
        assertNull(((Map<?, ?>) call("app_info", "getPlatformInfo", null)).get("deviceId"));
        // saveToGallery belongs to the media_gallery channel, so app_info does not answer it.
        assertEquals(NOT_IMPLEMENTED, call("app_info", "saveToGallery", null));
    }

    @Test
    public void harmonyOsVersionIsTheFirstNonBlankProperty() {
        // Setting the static osBrand to Harmony makes the handler report isHarmonyOs as true.
        com.huawei.system.BuildEx.osBrand = "Harmony";
        // The first property is blank and is passed over; the second is trimmed, giving 4.2.
        ShadowSystemProperties.override("hw_sc.build.platform.version", "  ");
        ShadowSystemProperties.override("hw_sc.build.os.apiversion", " 4.2 ");
        Map<?, ?> info = (Map<?, ?>) call("app_info", "getPlatformInfo", null);
        // osBrand is static, so it is reset before the assertion, which keeps later tests
        // unaffected even when the assertion fails.
        com.huawei.system.BuildEx.osBrand = null;
        assertEquals(Arrays.asList(true, "4.2"), Arrays.asList(info.get("isHarmonyOs"), info.get("harmonyOsVersion")));
    }

    @Test
    public void saveToGalleryWritesMediaStoreItem() throws Exception {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The assertions below expect the first insert to yield item /1, so the bytes written to
        // that uri are captured through this registered stream.
        Uri item = Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1");
        resolver.registerOutputStream(item, written);

        // A video MIME type sends the file to the video collection, and a successful save answers
        // null.
        assertNull(save(null, "video/mp4"));
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        // The item is inserted as pending under Movies/Tino with the given display name and filled
        // from the source file; a later update with is_pending 0 publishes it.
        assertEquals(Arrays.asList("Movies/Tino", 1, "clip"), Arrays.asList(values.get("relative_path"), values.get("is_pending"),
                values.get("_display_name")));
        assertArrayEquals(new byte[] {1, 2, 3}, written.toByteArray());
        assertEquals(item, resolver.getUpdateStatements().get(0).getUri());
        assertEquals(0, resolver.getUpdateStatements().get(0).getContentValues().get("is_pending"));
    }

    @Test
    public void saveToGalleryErrors() throws Exception {
        // A blank MIME type is refused with invalid_args even though the path does not exist
        // either, while a missing source file with a valid type gives save_failed.
        assertEquals("invalid_args", save("/x", " "));
        assertEquals("save_failed", save("/no/such/file", "image/png"));
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        Uri item = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // Nothing can be written to the new item here, so it is deleted again.
        assertEquals("save_failed", save(null, "image/png"));
        // Image types are inserted under Pictures/Tino.
        assertEquals("Pictures/Tino", resolver.getInsertStatements().get(0).getContentValues().get("relative_path"));
        assertEquals(Arrays.asList(item), resolver.getDeletedUris());
    }

    @Test
    public void saveToGalleryBelowApi29UsesTheDocumentPicker() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 28 through reflection to take the pre-API-29 path; the finally
        // block restores it so other tests run at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            ShadowActivity shadow = shadowOf(activity);
            // Below API 29 the handler opens a create-document picker and holds the call until the
            // activity result arrives, so no reply comes yet.
            assertEquals("no reply", save(null, "image/png"));
            Intent picker = shadow.peekNextStartedActivityForResult().intent;
            assertEquals(Arrays.asList(Intent.ACTION_CREATE_DOCUMENT, "image/png", "clip"),
                    Arrays.asList(picker.getAction(), picker.getType(), picker.getStringExtra(Intent.EXTRA_TITLE)));
            // A second save while one is held is refused at once with save_in_progress.
            assertEquals("save_in_progress", save(null, "image/png"));

            Uri destination = Uri.parse("content://docs/picked");
            ByteArrayOutputStream written = new ByteArrayOutputStream();
            shadowOf(activity.getContentResolver()).registerOutputStream(destination, written);
            // An OK result carrying a picked uri copies the source bytes there and answers the
            // held call with null.
            shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(destination));
            assertEquals(Arrays.asList((Object) null), replies);
            assertArrayEquals(new byte[] {1, 2, 3}, written.toByteArray());

            replies.clear();
            save(null, "image/png");
            // Cancelling the picker answers the held call with save_cancelled and clears
            // pendingSave.
            shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
            assertEquals(Arrays.asList("save_cancelled"), replies);
            assertNull(activity.pendingSave);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private void install(String packageName, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.enabled = enabled;
        // Installs a package whose application is enabled or disabled as given.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private void resolvable(Intent intent, String packageName) {
        // Makes the intent resolve to an activity named Main in packageName, so starting it
        // succeeds while checkActivities is on.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, ShadowResolveInfo.newResolveInfo("", packageName, "Main"));
    }

    @Test
    public void openVendorAppMarketStartsTheFirstUsableMarket() {
        // With checkActivities on, an intent that resolves to nothing cannot be started, so a
        // market without a details activity fails to open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install("com.disabled.market", false);
        install("com.broken.market", true);
        install("com.xiaomi.market", true);
        Uri details = Uri.parse("market://details?id=com.example.app");
        resolvable(new Intent(Intent.ACTION_VIEW, details).setPackage("com.xiaomi.market"), "com.xiaomi.market");
        // The entries are tried in order: an uninstalled package, a non-string entry, a disabled
        // app and an app without a details activity are all passed over before the last one opens.
        List<Object> markets = Arrays.asList("com.missing.market", 7, "com.disabled.market", "com.broken.market", "com.xiaomi.market");

        assertEquals(true, call("app_market", "openVendorAppMarket", map("targetPackage", "com.example.app", "marketPackages", markets)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.xiaomi.market", started.getPackage());
        assertEquals(details, started.getData());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());

        // A blank target package, or a list without a usable market, is answered with false rather
        // than an error.
        assertEquals(false, call("app_market", "openVendorAppMarket", map("targetPackage", " ", "marketPackages", markets)));
        assertEquals(false, call("app_market", "openVendorAppMarket",
                map("targetPackage", "com.example.app", "marketPackages", Arrays.asList("com.broken.market"))));
        assertEquals(NOT_IMPLEMENTED, call("app_market", "getPlatformInfo", null));
    }

    @Test
    public void openNfcSettingsFallsBackToWirelessSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // At first nothing resolves and the answer is false. Once the wireless settings screen
        // resolves, it is started as the fallback and the answer is true.
        assertEquals(false, call("nfc_settings", "openNfcSettings", null));
        resolvable(new Intent(Settings.ACTION_WIRELESS_SETTINGS), "com.android.settings");
        assertEquals(true, call("nfc_settings", "openNfcSettings", null));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void discoveredTagReachesDartWhileResumed() throws Exception {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        // Resuming turned on foreground dispatch for this activity, using a PendingIntent aimed at
        // MainActivity itself with SINGLE_TOP, so tags come back to the running instance.
        assertSame(activity, shadowOf(adapter).getEnabledActivity());
        Intent dispatch = shadowOf(shadowOf(adapter).getIntent()).getSavedIntent();
        assertEquals(new ComponentName(activity, MainActivity.class), dispatch.getComponent());
        assertTrue((dispatch.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        List<Object> events = new ArrayList<>();
        // Messages the plug-in sends toward Dart are collected as the channel name plus the
        // decoded envelope.
        dart.setDartListener((channel, message, reply) -> events.add(channel + " " + CODEC.decodeEnvelope(message)));
        dart.handleMessageFromDart("flutter_nfc_kit/event", CODEC.encodeMethodCall(new MethodCall("listen", null)), reply -> { });
        Tag tag = Tag.createMockTag(new byte[] {0x04, (byte) 0xA1, 0x7F}, new int[0], new Bundle[0], 0L);
        // The tag is delivered the way the dispatch intent would deliver it: as a new intent
        // carrying EXTRA_TAG.
        controller.newIntent(new Intent(dispatch).putExtra(NfcAdapter.EXTRA_TAG, tag));
        shadowOf(Looper.getMainLooper()).idle();
        // The id bytes 04, A1, 7F arrive as the uppercase hex string 04A17F on the event channel.
        assertEquals(Arrays.asList("flutter_nfc_kit/event 04A17F"), events);
        // The new intent also becomes the activity's current intent.
        assertTrue(activity.getIntent().hasExtra(NfcAdapter.EXTRA_TAG));

        controller.pause();
        // Pausing turns foreground dispatch off again.
        assertSame(activity, shadowOf(adapter).getDisabledActivity());
    }
}
