/*
 * Hosts the Flutter UI and bridges it to Android services. configureFlutterEngine registers four
 * method channels, each served by a TinoMethodHandler, and handleMethodCall answers the
 * store-listing call by trying the given market apps in order. A save waiting on another
 * activity's result is kept in pendingSave until onActivityResult copies the source file to the
 * returned URI and answers the stored Flutter result. While resumed, NFC foreground dispatch
 * routes tag intents to onNewIntent, which formats the tag serial and posts it to the main thread.
 */
package com.solnono.tino;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MultiTaskRunnable;

import bytes.StreamCopier;

import checks.Checks;

import collections.EmptyLists;

import core.LazyValue;

import errors.Throws;

import functions.ActivityFunction;

import gallery.TinoMethodHandler;
import gallery.PendingLegacySave;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import nfc.NfcTagFormatter;

import text.StringUtils;
import text.TextCompare;

public final class MainActivity extends FlutterActivity {
    /**
     * onActivityResult only handles results carrying this request code; every other code goes to
     * the superclass.
     */
    public static final int REQUEST_CODE_SAVE_MEDIA = 7010;

    /**
     * Read in onPause and onResume as an NfcAdapter that may be null, in which case NFC dispatch
     * is skipped.
     */
    public final LazyValue nfcAdapterHolder = new LazyValue(new ActivityFunction(8, this));
    /**
     * The one save in flight: its source file and the Flutter result still to be answered.
     */
    public PendingLegacySave pendingSave;

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        // Channel names must match the Dart side exactly. The index given to each
        // TinoMethodHandler is the only thing that tells the four handlers apart.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.solnono.tino/app_info")
                .setMethodCallHandler(new TinoMethodHandler(this, 0));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.solnono.tino/media_gallery")
                .setMethodCallHandler(new TinoMethodHandler(this, 1));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.solnono.tino/app_market")
                .setMethodCallHandler(new TinoMethodHandler(this, 2));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.solnono.tino/nfc_settings")
                .setMethodCallHandler(new TinoMethodHandler(this, 3));
    }

    /**
     * Only openVendorAppMarket is answered, always with a boolean; any other method name gets
     * notImplemented.
     */
    public static void handleMethodCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        if (Checks.areEqual(call.method, "openVendorAppMarket")) {
            String targetPackageName = call.argument("targetPackage");
            List<?> marketPackages = call.argument("marketPackages");
            List<String> marketCandidates;
            if (marketPackages == null) {
                marketCandidates = EmptyLists.EMPTY;
            } else {
                // Keep only the string entries sent from Dart
                marketCandidates = new ArrayList<>();
                for (Object marketPackage : marketPackages) {
                    if (marketPackage instanceof String) {
                        marketCandidates.add((String) marketPackage);
                    }
                }
            }
            // The && chain short-circuits, so no market is tried for a null or blank target or an
            // empty list; for example, marketPackages ["a", 3] becomes ["a"] and only "a" is
            // tried.
            result.success(
                    targetPackageName != null
                            && !StringUtils.isBlank(targetPackageName)
                            && !marketCandidates.isEmpty()
                            && openVendorAppMarket(activity, targetPackageName, marketCandidates)
            );
        } else {
            result.notImplemented();
        }
    }

    private static boolean openVendorAppMarket(
            MainActivity activity,
            String targetPackageName,
            List<String> marketPackages
    ) {
        Uri marketUri = new Uri.Builder()
                .scheme("market")
                .authority("details")
                .appendQueryParameter("id", targetPackageName)
                .build();

        // Candidates are tried in the order Dart sent them; disabled or missing packages are
        // skipped.
        for (String marketPackage : marketPackages) {
            if (!isPackageEnabled(activity, marketPackage)) {
                continue;
            }
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            marketIntent.setPackage(marketPackage);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // This one market package also gets NEW_TASK on top of CLEAR_TOP.
            if (Checks.areEqual(marketPackage, "com.xiaomi.market")) {
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The first activity that starts ends the search with true; a RuntimeException such as
            // ActivityNotFoundException moves on to the next candidate, and false comes back only
            // when none starts.
            try {
                activity.startActivity(marketIntent);
                return true;
            } catch (RuntimeException ignored) {
            }
        }

        return false;
    }

    /**
     * Reports whether the package is installed and enabled; a missing package or any runtime
     * failure counts as not enabled.
     */
    private static boolean isPackageEnabled(MainActivity activity, String packageName) {
        try {
            ApplicationInfo applicationInfo =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? activity.getPackageManager().getApplicationInfo(
                                    packageName,
                                    PackageManager.ApplicationInfoFlags.of(0)
                            )
                            : activity.getPackageManager().getApplicationInfo(packageName, 0);
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SAVE_MEDIA) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        PendingLegacySave pending = pendingSave;
        if (pending == null) {
            return;
        }
        MethodChannel.Result result = pending.result;
        // Cleared before any reply, so a later result with the same code finds nothing and cannot
        // answer this result twice.
        pendingSave = null;

        if (resultCode != RESULT_OK) {
            result.error("save_cancelled", "File save was cancelled", null);
            return;
        }

        // An OK result with no data intent, or no URI in it, is still reported as a failure.
        Uri destinationUri = data == null ? null : data.getData();
        if (destinationUri == null) {
            result.error("save_failed", "Missing destination URI", null);
            return;
        }

        try {
            copyFileToUri(pending.source, destinationUri);
            result.success(null);
        } catch (Exception e) {
            result.error("save_failed", e.getMessage(), null);
        }
    }

    @Override
    public final void onPause() {
        // Foreground dispatch must be turned off while the activity is still resumed, so it comes
        // before super.onPause.
        NfcAdapter adapter = (NfcAdapter) nfcAdapterHolder.get();
        if (adapter != null) {
            adapter.disableForegroundDispatch(this);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        NfcAdapter adapter = (NfcAdapter) nfcAdapterHolder.get();
        if (adapter != null) {
            // The intent targets this activity with SINGLE_TOP so tags arrive in onNewIntent
            // rather than in a new instance.
            PendingIntent pending = PendingIntent.getActivity(
                    this,
                    0,
                    new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE
            );
            // Null filters and tech lists make this activity receive every discovered tag while it
            // is in the foreground.
            adapter.enableForegroundDispatch(this, pending, null, null);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this tag intent instead of the launch intent.
        setIntent(intent);

        Tag intentTag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intentTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag.class);
        } else {
            @SuppressWarnings("deprecation")
            Tag parcelableTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            intentTag = parcelableTag;
        }
        // Intents without a tag extra are ignored; otherwise the formatted serial is handed to the
        // main thread.
        if (intentTag != null) {
            String serialNumber = NfcTagFormatter.format(intentTag);
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(2, serialNumber));
        }
    }

    // Checks the Huawei BuildEx brand first, then the system brand resource.
    public static boolean isHarmonyOs() {
        String brand;
        // Any failure to load or call the class, including its absence, leaves brand null and
        // falls through to the resource check.
        try {
            Object osBrand = Class.forName("com.huawei.system.BuildEx").getMethod("getOsBrand").invoke(null);
            brand = osBrand != null ? osBrand.toString() : null;
        } catch (Throwable e) {
            brand = null;
        }
        if (TextCompare.matches(brand, "harmony", true)) {
            return true;
        }

        try {
            Resources system = Resources.getSystem();
            int identifier = system.getIdentifier("config_os_brand", "string", "android");
            // getIdentifier returns 0 when the resource is not defined, which yields false without
            // reading a string.
            return identifier != 0 && TextCompare.matches(system.getString(identifier), "harmony", true);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A null output stream goes to Throws.failWith before the source is opened; otherwise
     * try-with-resources closes both streams, including the output opened before it.
     */
    public final void copyFileToUri(File source, Uri destinationUri) throws IOException {
        OutputStream output = getContentResolver().openOutputStream(destinationUri);
        if (output == null) {
            Throws.failWith("Unable to open media output stream");
            return;
        }
        try (OutputStream stream = output;
             FileInputStream input = new FileInputStream(source)) {
            StreamCopier.copy(input, stream);
        }
    }

}
