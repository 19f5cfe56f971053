/*
 * Static helpers for two areas: asking the platform about codec and audio capabilities, and
 * building a fullscreen web panel with matching window setup. On the codec side,
 * checkPerformancePoint relies on supportsAvc720p60 to decide, while PerformancePointCache is
 * unset, whether a device's reported video performance points can be trusted. The direct-playback
 * and offload helpers query the platform through AudioTrack and AudioManager. On the UI side,
 * showWebDialog builds its content with createWebPanel, which sizes its rows through
 * getRowHeightPx and createLabel, and it gets the WebView back from the panel's tag. Both window
 * setups pick an insets controller by SDK level, and suppressLayoutSupported is shared state that
 * turns suppressLayout calls off after one fails.
 */
package app.media.audio;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.p1_2;

import java.util.Iterator;
import java.util.List;

import actions.ActionRunnable;
import codec.CodecCompat;
import codec.DecoderInfo;
import codec.DecoderLookup;
import codec.DecoderQueryException;
import windowutil.WindowHelper;
import format.FormatBuilder;
import format.MimeTypeUtil;
import format.PlaybackAttributes;
import format.TrackFormat;
import insets.InsetsCallback;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerLegacy;
import insets.InsetsListeners;
import lists.ArrayFrozenList;
import lists.FrozenList;
import lists.FrozenListBuilder;
import support.PerformancePointCache;
import util.ChannelConstants;
import web.PanelWebViewClient;
import raltelor.ToggleOrBackClickListener;
import web.WebViewDismissListener;

public abstract class MediaUtils {

    /**
     * Cleared by setLayoutSuppressed after the first NoSuchMethodError below API 29, so later
     * calls there skip suppressLayout; nothing in this class sets it back.
     */
    public static boolean suppressLayoutSupported = true;

    public static void disableHapticChannels(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    // Returns 0 when performance points are missing or ignored, 1 when none covers the request, 2 when one does.
    public static int checkPerformancePoint(MediaCodecInfo.VideoCapabilities caps, int width, int height, double frameRate) {
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> pp =
                caps.getSupportedPerformancePoints();
        // A missing or empty point list is reported as unknown (0), not as unsupported.
        if (pp == null || pp.isEmpty()) return 0;
        int result = 1;
        MediaCodecInfo.VideoCapabilities.PerformancePoint target =
                new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, (int) frameRate);
        for (int i = 0; i < pp.size(); i++) {
            // The loop stops at the first covering point, so only whether any point covers
            // matters, not which one.
            if (CodecCompat.asPerformancePoint(pp.get(i))
                    .covers(target)) {
                result = 2;
                break;
            }
        }
        // The device-wide trust check runs only for a miss (1), and only while the cache is still
        // unset.
        if (result == 1 && PerformancePointCache.ignorePerformancePoints == null) {
            // Decides once whether the reported performance points are trusted on this device.
            boolean ignorePoints = true;
            // From API 35 the non-secure check is taken as passing without querying the decoders.
            int coverage =
                    Build.VERSION.SDK_INT >= 35
                            ? 2
                            : supportsAvc720p60(false);
            // The secure query still runs on API 35 and later; only the non-secure one is skipped.
            int secureCoverage = supportsAvc720p60(true);
            // Points are trusted only when the non-secure check finds 720p60 coverage (2) and the
            // secure check finds coverage (2) or reports nothing (0). Any other pair ignores
            // them.
            if (coverage != 0) {
                // Example: coverage 2 with secureCoverage 0 gives false (trusted). Coverage 1 with
                // secureCoverage 0 gives true. Coverage 2 with secureCoverage 1 leaves the default
                // true.
                if (secureCoverage == 0) {
                    ignorePoints = coverage != 2;
                } else if (coverage == 2 && secureCoverage == 2) {
                    ignorePoints = false;
                }
            }
            PerformancePointCache.ignorePerformancePoints = ignorePoints;
            if (ignorePoints) {
                // When the points are untrusted, the miss is reported as unknown (0) instead of
                // unsupported.
                return 0;
            }
        }
        return result;
    }

    // Full WebView panel with a header, a back button and the page below.
    public static LinearLayout createWebPanel(Activity context, String title, String url, Runnable closeAction) {
        // The panel is a vertical stack: a header row, a 1-pixel divider, then the WebView taking
        // all remaining height.
        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setBackgroundColor(Color.WHITE);

        FrameLayout header = new FrameLayout(context);
        // The single-angle glyph at 32sp serves as the back button's label.
        TextView closeButton = createLabel(context, "\u2039", 32, false);
        closeButton.setGravity(Gravity.CENTER);

        // The close button is a square, one row height on each side, pinned to the start edge.
        FrameLayout.LayoutParams closeParams =
                new FrameLayout.LayoutParams(getRowHeightPx(context), getRowHeightPx(context));
        closeParams.gravity = Gravity.START;
        header.addView(closeButton, closeParams);

        TextView titleView = createLabel(context, title, 17, true);
        titleView.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams titleParams =
                new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getRowHeightPx(context));
        // The title spans the full width but is inset by one row height on both sides. This keeps
        // it centered and keeps its bounds clear of the close button.
        titleParams.leftMargin = titleParams.rightMargin = getRowHeightPx(context);
        header.addView(titleView, titleParams);

        parent.addView(
                header,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getRowHeightPx(context)));

        View divider = new View(context);
        divider.setBackgroundColor(Color.rgb(232, 232, 232));
        // The divider's height of 1 is in raw pixels, not dp, so it stays one pixel thick on every
        // density.
        parent.addView(
                divider,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        WebView webView = new WebView(context);
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new PanelWebViewClient());
        webView.loadUrl(url);

        parent.addView(
                webView,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // The click listener receives both the WebView and closeAction, so the panel itself never
        // closes anything directly.
        closeButton.setOnClickListener(new ToggleOrBackClickListener(webView, closeAction, 1));

        // showWebDialog reads the WebView back from this tag, so the tag must stay the WebView.
        parent.setTag(webView);
        return parent;
    }

    // Edge-to-edge layout with white background and dark system bar icons.
    public static void applyEdgeToEdge(Window window, LinearLayout layout) {
        // With a null window this returns early, and the layout gets no insets listener either.
        if (window == null) return;
        WindowHelper.setFitsSystemWindows(window, false);
        // The translucent flags are cleared because while they are set the transparent bar colors
        // below do not take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // This flag is required for setStatusBarColor and setNavigationBarColor to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the system may otherwise draw a contrast scrim, which would keep the
            // bars from being fully transparent.
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
        // Called only for its side effect: getDecorView installs the decor view if it doesn't
        // exist yet, before the controller is built.
        window.getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        p1_2 controller;
        // Each branch covers SDK levels from its bound up to the next one, so exactly one
        // controller is built.
        if (sdk >= 35) {
            controller = new InsetsControllerApi35(window);
        } else if (sdk >= 30) {
            controller = new InsetsControllerApi30(window);
        } else if (sdk >= 26) {
            controller = new InsetsControllerApi26(window);
        } else {
            controller = new InsetsControllerLegacy(window);
        }
        controller.G(true);
        controller.F(true);
        InsetsCallback callback = new InsetsCallback(27);
        InsetsListeners.setListener(layout, callback);
        // Requests an insets pass so the listener just set runs now, rather than waiting for the
        // next insets change.
        layout.requestApplyInsets();
    }

    public static int getRowHeightPx(Activity context) {
        // Converts 52dp to pixels and rounds. At density 2.625 this gives 136.5, which rounds to
        // 137.
        return Math.round(52f * context.getResources().getDisplayMetrics().density);
    }

    // Returns 0 when nothing is known, 1 when AVC decoders report no 720p60 coverage, 2 when one covers it.
    public static int supportsAvc720p60(boolean secure) {
        try {
            // A format holding only the normalized AVC MIME type is built so the lookup can also
            // derive an alternative MIME type from it.
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.mimeType = MimeTypeUtil.normalize("video/avc");
            TrackFormat resolved = new TrackFormat(formatBuilder);
            String mimeType = resolved.mimeType;
            // With no MIME type after normalization there is nothing to query, so the result is
            // unknown (0).
            if (mimeType == null) return 0;
            List first = DecoderLookup.getDecoders(
                    mimeType, secure, false);
            String alternative = DecoderLookup.alternativeMimeType(resolved);
            List second;
            if (alternative == null) {
                // An empty list when there is no alternative lets the merge below treat both cases
                // the same way.
                second = ArrayFrozenList.EMPTY;
            } else {
                second = DecoderLookup.getDecoders(
                                alternative, secure, false);
            }
            // Primary decoders are added first, so they are examined before any alternative-MIME
            // decoders.
            FrozenListBuilder decoderListBuilder = FrozenList.builder();
            decoderListBuilder.addAll(first);
            decoderListBuilder.addAll(second);
            ArrayFrozenList decoders = decoderListBuilder.build();
            for (int i = 0; i < decoders.length; i++) {
                // Decoders without capabilities, video capabilities or a non-empty point list are
                // skipped rather than counted as misses.
                if (((DecoderInfo) decoders.get(i)).capabilities == null) continue;
                MediaCodecInfo.VideoCapabilities caps =
                        ((DecoderInfo) decoders.get(i)).capabilities.getVideoCapabilities();
                if (caps == null) continue;
                List<MediaCodecInfo.VideoCapabilities.PerformancePoint> pp =
                        caps.getSupportedPerformancePoints();
                if (pp == null || pp.isEmpty()) continue;
                MediaCodecInfo.VideoCapabilities.PerformancePoint target =
                        new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                for (int j = 0; j < pp.size(); j++) {
                    if (CodecCompat.asPerformancePoint(pp.get(j))
                            .covers(target)) {
                        return 2;
                    }
                }
                // The first usable decoder decides the result. If none of its points covers
                // 1280x720 at 60 fps, the method returns 1 without looking at later decoders.
                return 1;
            }
        } catch (DecoderQueryException e) {
        }
        // Reached when no decoder has usable points, or when the decoder query throws
        // DecoderQueryException.
        return 0;
    }

    /**
     * Keeps each encoding key of EncodingSupport.encodingMap that the running SDK defines and that
     * the platform reports as directly playable in stereo at 48 kHz. The results follow the map's
     * key iteration order.
     */
    public static ArrayFrozenList getDirectPlaybackFormats(PlaybackAttributes attrs) {
        FrozenListBuilder formats = FrozenList.builder();
        Iterator iterator = EncodingSupport.encodingMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer candidateFormat = (Integer) iterator.next();
            int encoding = candidateFormat;
            // The SDK check comes first and short-circuits, so isDirectPlaybackSupported is never
            // asked about an encoding the running platform level does not allow.
            if (Build.VERSION.SDK_INT < ChannelConstants.minSdkForEncoding(encoding)
                    || !AudioTrack.isDirectPlaybackSupported(
                            new AudioFormat.Builder()
                                    .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                                    .setEncoding(encoding)
                                    .setSampleRate(48000)
                                    .build(),
                            attrs.platformAttributes())) {
                continue;
            }
            formats.add(candidateFormat);
        }
        // 16-bit PCM is always added last, whatever the query results were.
        formats.add(AudioFormat.ENCODING_PCM_16BIT);
        return formats.build();
    }

    public static int findMaxDirectPlaybackChannels(
            int encoding, int sampleRate, PlaybackAttributes attrs) {
        // Counts are tried from 10 down to 1, so the first supported count is the largest.
        // Example: if 8 and 6 both play directly, 8 is returned and 6 is never queried.
        for (int channels = 10; channels > 0; --channels) {
            int channelMask = ChannelConstants.channelMaskFor(channels);
            // A count with no matching mask (channelMaskFor returns 0) is skipped without querying
            // the platform.
            if (channelMask == 0) continue;
            AudioFormat.Builder builder =
                    new AudioFormat.Builder()
                            .setEncoding(encoding)
                            .setSampleRate(sampleRate)
                            .setChannelMask(channelMask);
            boolean isSupported =
                    AudioTrack.isDirectPlaybackSupported(
                            builder.build(), attrs.platformAttributes());
            if (isSupported) return channels;
        }
        // Returns 0 when no count from 1 to 10 is supported for this encoding, sample rate and
        // attributes.
        return 0;
    }

    public static OffloadSupport getOffloadFormatSupport(
            AudioFormat audioFormat, AudioAttributes audioAttributes, boolean variableRateSupported) {
        // Speed changes are supported when offload is and the caller knows variable rate is. The
        // platform is asked about offload alone.
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes))
            return OffloadSupport.UNSUPPORTED;
        // Example: offload supported with variableRateSupported false gives offload true and speed
        // change false. An unsupported format always returns the shared UNSUPPORTED value instead.
        OffloadSupportBuilder builder = new OffloadSupportBuilder();
        builder.offloadSupported = true;
        builder.speedChangeSupported = variableRateSupported;
        return builder.build();
    }

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    public static void allowAllCapture(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    // Fullscreen dialog showing the web panel.
    public static void showWebDialog(Activity context, String title, String url) {
        // A finishing or destroyed activity cannot host a new dialog window, so nothing is shown.
        if (context.isFinishing() || context.isDestroyed()) return;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar);
        dialog.setCancelable(true);

        // The ActionRunnable built with the dialog is the panel's close action, so the back button
        // can close the dialog.
        LinearLayout panel = createWebPanel(context, title, url, new ActionRunnable(6, dialog));
        WebView webView = (WebView) panel.getTag();
        // The WebView comes from the tag set by createWebPanel, which hands it to the dismiss
        // listener.
        dialog.setOnDismissListener(new WebViewDismissListener(webView));
        dialog.setContentView(panel);
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            // Unlike applyEdgeToEdge, the dialog fits system windows and uses opaque white bars
            // instead of drawing behind them.
            WindowHelper.setFitsSystemWindows(window, true);
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setStatusBarColor(Color.WHITE);
            window.setNavigationBarColor(Color.WHITE);
            // As in applyEdgeToEdge, the decor view is installed before the controller is chosen
            // by SDK level.
            window.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            p1_2 controller;
            if (sdk >= 35) {
                controller = new InsetsControllerApi35(window);
            } else if (sdk >= 30) {
                controller = new InsetsControllerApi30(window);
            } else if (sdk >= 26) {
                controller = new InsetsControllerApi26(window);
            } else {
                controller = new InsetsControllerLegacy(window);
            }
            controller.G(true);
            controller.F(true);
        }
    }

    public static void setLayoutSuppressed(ViewGroup container, boolean suppress) {
        // From API 29 suppressLayout is public and called directly.
        if (Build.VERSION.SDK_INT >= 29) container.suppressLayout(suppress);
        else if (suppressLayoutSupported)
            try {
                container.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
    }

    public static TextView createLabel(
            Activity context, String text, int size, boolean bold) {
        TextView label = new TextView(context);
        label.setText(text);
        // The one-argument setTextSize takes sp units, so a size of 17 becomes 17sp and scales
        // with the user's font setting.
        label.setTextSize(size);
        label.setTextColor(Color.rgb(61, 61, 61));
        if (bold) label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return label;
    }
}
