/*
 * Covers several static helpers of MediaUtils against Robolectric shadows: a full-screen web
 * dialog and its back button, video performance-point checks, and audio direct-playback and
 * offload queries. The performance-point tests build AVC capabilities by hand, inject their point
 * lists by reflection and register decoders in ShadowMediaCodecList for checkPerformancePoint to
 * consult. An uncovered request stores a process-wide decision in
 * PerformancePointCache.ignorePerformancePoints, so resetCache clears it after every test and the
 * order of tests does not matter.
 */
package app.media.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioSystem;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import format.PlaybackAttributes;
import support.PerformancePointCache;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    /**
     * Music content with media usage; platformAttributes() turns it into the AudioAttributes the
     * shadows are registered against.
     */
    private static final PlaybackAttributes MEDIA =
            new PlaybackAttributes(AudioAttributes.CONTENT_TYPE_MUSIC, AudioAttributes.USAGE_MEDIA);

    /**
     * Runs after every test, since a cached decision would otherwise decide the outcome of later
     * tests.
     */
    @After
    public void resetCache() {
        PerformancePointCache.ignorePerformancePoints = null;
    }

    // Full screen on the title and address; back steps through the page history, then closes.
    @Test
    public void webDialogShowsPageAndBackClosesAfterHistory() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaUtils.showWebDialog(activity, "Privacy Policy", "https://example.com/privacy");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, attrs.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, attrs.height);
        // Only the two light-bar flags are masked out of the appearance; other bits may be set
        // without failing the check.
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        assertEquals(light, dialog.getWindow().getInsetsController().getSystemBarsAppearance() & light);

        // The dialog's content is a vertical panel with the header as child 0 and the WebView as
        // child 2, and the panel's tag holds that same WebView.
        LinearLayout panel = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout header = (FrameLayout) panel.getChildAt(0);
        // The header's first child is the back control and its second the title text.
        TextView back = (TextView) header.getChildAt(0);
        assertEquals("Privacy Policy", ((TextView) header.getChildAt(1)).getText().toString());
        WebView webView = (WebView) panel.getTag();
        assertSame(webView, panel.getChildAt(2));
        assertEquals("https://example.com/privacy", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // While the page has history, back calls goBack once and the dialog stays open.
        shadowOf(webView).setCanGoBack(true);
        back.performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(dialog.isShowing());

        // With no history left, back dismisses the dialog; idling lets the dismissal run, after
        // which the WebView has been destroyed.
        shadowOf(webView).setCanGoBack(false);
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void webDialogIsNotShownForFinishingActivity() {
        // finish() puts the activity into the finishing state, so showWebDialog creates no dialog
        // at all.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.finish();
        MediaUtils.showWebDialog(activity, "Terms", "https://example.com/terms");
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Builds 1080p AVC capabilities whose performance points come from strings such as
     * "1280x720@30", split on 'x' and '@' into width, height and frame rate.
     */
    private static MediaCodecInfo.CodecCapabilities avcCaps(String... points) {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        MediaCodecInfo.CodecCapabilities caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format)
                .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                .setColorFormats(new int[0])
                .build();
        MediaCodecInfo.VideoCapabilities.PerformancePoint[] pp = new MediaCodecInfo.VideoCapabilities.PerformancePoint[points.length];
        for (int i = 0; i < points.length; i++) {
            int[] p = Arrays.stream(points[i].split("[x@]")).mapToInt(Integer::parseInt).toArray();
            pp[i] = new MediaCodecInfo.VideoCapabilities.PerformancePoint(p[0], p[1], p[2]);
        }
        // Replaces the VideoCapabilities' point list by reflection; calling with no strings leaves
        // an empty list.
        ReflectionHelpers.setField(caps.getVideoCapabilities(), "mPerformancePoints", Arrays.asList(pp));
        return caps;
    }

    private static void addDecoder(String name, MediaCodecInfo.CodecCapabilities caps) {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(caps).build());
    }

    // A point that covers the size and the truncated rate answers 2, none answers 0.
    @Test
    public void performancePointCoverage() {
        MediaCodecInfo.VideoCapabilities caps = avcCaps("1920x1080@30").getVideoCapabilities();
        // 1280x720 at 30.9 is checked as 30 fps, which the single 1920x1080@30 point covers, so
        // the answer is 2. An empty list gives 0, and neither case touches the cache.
        assertEquals(2, MediaUtils.checkPerformancePoint(caps, 1280, 720, 30.9));
        assertEquals(0, MediaUtils.checkPerformancePoint(avcCaps().getVideoCapabilities(), 1280, 720, 30));
        assertNull(PerformancePointCache.ignorePerformancePoints);
    }

    // An uncovered request decides trust once: no secure AVC decoder leaves the points trusted (1).
    @Test
    public void uncoveredPointIsTrustedWithoutSecureDecoders() {
        // A decoder without secure flags, so it does not count as a secure AVC decoder even though
        // it has a 1080p60 point.
        addDecoder("c2.avc.decoder", avcCaps("1920x1080@60"));
        MediaCodecInfo.VideoCapabilities caps = avcCaps("1280x720@30").getVideoCapabilities();
        // 1920x1080@60 is not covered by the 720p30 point, so the device-wide decision is made;
        // with no secure decoder registered it answers 1 and caches FALSE.
        assertEquals(1, MediaUtils.checkPerformancePoint(caps, 1920, 1080, 60));
        assertEquals(Boolean.FALSE, PerformancePointCache.ignorePerformancePoints);
    }

    // A secure AVC decoder without 720p60 makes the device's points ignored (0) and caches that.
    @Test
    public void uncoveredPointIsIgnoredWhenSecureDecoderLacks720p60() {
        MediaCodecInfo.CodecCapabilities secure = avcCaps("1280x720@30");
        // Both flag fields get the same bit, which is what makes this registered codec count as
        // the secure decoder in the queries below.
        ReflectionHelpers.setField(secure, "mFlagsSupported", 1 << 1);
        ReflectionHelpers.setField(secure, "mFlagsRequired", 1 << 1);
        addDecoder("c2.avc.decoder.secure", secure);
        // With this setup the secure query answers 1 and the non-secure one 0. The uncovered
        // 1080p60 request then answers 0 and caches TRUE.
        assertEquals(1, MediaUtils.supportsAvc720p60(true));
        assertEquals(0, MediaUtils.supportsAvc720p60(false));
        assertEquals(0, MediaUtils.checkPerformancePoint(avcCaps("1280x720@30").getVideoCapabilities(), 1920, 1080, 60));
        assertEquals(Boolean.TRUE, PerformancePointCache.ignorePerformancePoints);
    }

    // Direct playback and offload, each answer from its own platform check.
    @Test
    public void directPlaybackAndOffload() {
        // The shadow reports direct support only for format-and-attribute pairs registered with
        // these exact attributes.
        AudioAttributes attrs = MEDIA.platformAttributes();
        // Mask 12 has two channel bits set, which is why the expected list pairs E-AC3 with 2
        // channels.
        ShadowAudioTrack.addDirectPlaybackSupport(new AudioFormat.Builder().setChannelMask(12)
                .setEncoding(AudioFormat.ENCODING_E_AC3).setSampleRate(48000).build(), attrs);
        // The result is a flat list: the encoding, then its channel count.
        assertEquals(Arrays.asList(AudioFormat.ENCODING_E_AC3, 2), MediaUtils.getDirectPlaybackFormats(MEDIA));

        AudioFormat.Builder surround = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_AC3).setSampleRate(48000);
        // No AC-3 format is registered yet, so the maximum is 0. Once stereo and 5.1 are
        // registered, the answer is 6, the larger of the two.
        assertEquals(0, MediaUtils.findMaxDirectPlaybackChannels(AudioFormat.ENCODING_AC3, 48000, MEDIA));
        ShadowAudioTrack.addDirectPlaybackSupport(surround.setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build(), attrs);
        ShadowAudioTrack.addDirectPlaybackSupport(surround.setChannelMask(AudioFormat.CHANNEL_OUT_5POINT1).build(), attrs);
        assertEquals(6, MediaUtils.findMaxDirectPlaybackChannels(AudioFormat.ENCODING_AC3, 48000, MEDIA));

        AudioFormat mp3 = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_MP3)
                .setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build();
        // With no offload support registered, the answer is the shared UNSUPPORTED instance,
        // whatever the third argument.
        assertSame(OffloadSupport.UNSUPPORTED, MediaUtils.getOffloadFormatSupport(mp3, attrs, true));
        ShadowAudioSystem.setOffloadPlaybackSupport(mp3, attrs, AudioManager.PLAYBACK_OFFLOAD_SUPPORTED);
        // The third argument alone sets speedChangeSupported: false gives false and true gives
        // true, while offloadSupported is true in both.
        OffloadSupport support = MediaUtils.getOffloadFormatSupport(mp3, attrs, false);
        assertTrue(support.offloadSupported);
        assertFalse(support.speedChangeSupported);
        assertTrue(MediaUtils.getOffloadFormatSupport(mp3, attrs, true).speedChangeSupported);
    }
}
