/*
 * Robolectric tests for the static helpers in Util. The areas covered are certificate chain
 * cleaning, ASCII and UTF-8 text helpers, number conversion and packing, reading a field-tagged
 * Parcel, closing with suppressed errors, work-state enum converters, URI list decoding, DASH
 * segment download requests, audio context arguments, remote view stubs, preference doubles and
 * orientation helpers. Most checks pair a good input with the exact exception type and message
 * expected for a bad one. The assertThrows helper compares both of these exactly.
 */
package tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.widget.RemoteViews;

import androidx.fragment.app.g0_2;

import audio.AudioContext;
import dash.BaseAddress;
import dash.MediaRepresentation;
import dash.UriRange;
import datasource.DownloadRequest;
import io.flutter.plugin.common.MethodCall;
import lists.ListLayout;
import shared.OrientationHelper;
import uris.UriEntry;
import uris.UriList;
import widgets.LayoutIds;
import widgets.TranslationState;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The class must match exactly, so a subclass does not pass. If the action does not throw, the
     * AssertionError from fail() is caught here, and the test still fails because its class
     * differs from the expected type.
     */
    private static void assertThrows(Class<? extends Throwable> type, String message, Runnable action) {
        try {
            action.run();
            fail();
        } catch (Throwable thrown) {
            assertSame(type, thrown.getClass());
            assertEquals(message, thrown.getMessage());
        }
    }

    @Test
    public void chainCleanerFollowsSignersUpToAPlatformRoot() throws Exception {
        KeyPair rootKeys = Certificates.keyPair();
        KeyPair middleKeys = Certificates.keyPair();
        KeyPair leafKeys = Certificates.keyPair();
        X509Certificate root = Certificates.certificate("CN=root", rootKeys.getPublic(), "CN=root", rootKeys.getPrivate());
        X509Certificate middle = Certificates.certificate("CN=middle", middleKeys.getPublic(), "CN=root", rootKeys.getPrivate());
        X509Certificate leaf = Certificates.certificate("CN=leaf", leafKeys.getPublic(), "CN=middle", middleKeys.getPrivate());
        // Stray is self-signed with the leaf's key and does not sign anything in the chain, so a
        // cleaned chain must drop it.
        X509Certificate stray = Certificates.certificate("CN=stray", leafKeys.getPublic(), "CN=stray", leafKeys.getPrivate());
        Util cleaner = Util.createOrientationHelper(new ListLayout(), 1);
        try {
            // The platform trust store does not contain the root yet, so no chain ending at a
            // trusted root can be built and cleaning fails.
            cleaner.clean("localhost", Arrays.asList(leaf, stray, middle));
            fail();
        } catch (SSLPeerUnverifiedException expected) {
        }

        KeyStore store = Certificates.keyStore();
        store.setCertificateEntry("root", root);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "secret".toCharArray());
        }
        // Points the default trust store at a file holding only the root. Clean is then expected
        // to return leaf, middle, root: stray is dropped and the root is appended from the trust
        // store.
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        try {
            assertEquals(Arrays.asList(leaf, middle, root), cleaner.clean("localhost", Arrays.asList(leaf, stray, middle)));
        } finally {
            // The properties are cleared in finally so that later tests in the same JVM are not
            // affected by this trust store.
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
        }
    }

    @Test
    public void textHelpers() {
        // The first string's characters take the even positions: a, b, c, d, e. A second string
        // longer than the first is rejected.
        assertEquals("abcde", Util.interleave("ace", "bd"));
        assertThrows(IllegalArgumentException.class, "Invalid input received", () -> Util.interleave("a", "bcd"));
        // Both the lower-to-upper change inside fooBar and the space become underscores.
        assertEquals("FOO_BAR_BAZ", Util.toUpperSnakeCase("fooBar baz"));
        String lower = "no capitals";
        // When nothing needs to change, the same instance is returned rather than an equal copy.
        assertSame(lower, Util.toLowerCaseAscii(lower));
        // Only ASCII letters are changed; the Ä stays as it is in both directions.
        assertEquals("mixed Äcase", Util.toLowerCaseAscii("MiXeD ÄCaSe"));
        assertEquals("MIXED ä", Util.toUpperCaseAscii("MiXeD ä"));
        assertTrue(Util.equalsIgnoreAsciiCase("Hello", "hELLO"));
        // '@' and '`' differ by the same bit as upper- and lower-case ASCII letters, but they are
        // not letters, so they must not compare equal.
        assertFalse(Util.equalsIgnoreAsciiCase("@", "`"));
        // With ignoreCase set, the titlecase and lowercase forms of the same Unicode letter count
        // as equal.
        assertTrue(Util.charsEqual('ǅ', 'ǆ', true));
        assertFalse(Util.charsEqual('a', 'A', false));
        // 0xBF has the 10 prefix of a UTF-8 continuation byte; 0xC0 does not.
        assertFalse(Util.isNotContinuationByte((byte) 0xBF));
        assertTrue(Util.isNotContinuationByte((byte) 0xC0));
    }

    @Test
    public void numberHelpers() {
        // 7 is 2 away from both 5 and 9, and the tie goes to 5, the first entry.
        assertEquals(5, Util.nearestValue(7, new int[] {5, 9}));
        Util.checkRadix(36);
        assertThrows(IllegalArgumentException.class, "radix 37 was not in valid range 2..36", () -> Util.checkRadix(37));
        // 0x3E0 has bits 5 to 9 set; shifting right by 5 leaves 0x1F, which is 31.
        assertEquals(31, Util.extractBits(0x3E0, 5));
        // The bits of the first float fill the high 32 bits and those of the second fill the low
        // 32 bits.
        assertEquals(0x3F800000BF800000L, Util.packFloats(1f, -1f));
        // For 1.0 the implicit leading bit is included, giving 1 << 52. For the smallest
        // subnormal, whose raw fraction is 1, the expected result is 2.
        assertEquals(1L << 52, Util.getSignificandBits(1.0));
        assertEquals(2L, Util.getSignificandBits(Double.MIN_VALUE));
        assertThrows(IllegalArgumentException.class, "not a normal value", () -> Util.getSignificandBits(Double.NaN));
        // Values are rounded to the nearest whole number and capped at 100: 42.4 gives 42, while
        // 99.5 and 250 both give 100.
        assertEquals(42, Util.scaleToPercent(42.4));
        assertEquals(100, Util.scaleToPercent(99.5));
        assertEquals(100, Util.scaleToPercent(250));
        assertEquals(6_000_000_000L, Util.toDuration(3));
        assertEquals(11L, Util.wrapDuration(5));
    }

    @Test
    public void parcelFieldReader() {
        Parcel parcel = Parcel.obtain();
        // The object header word comes first, then a length word that is set to end - start later,
        // once the end is known.
        parcel.writeInt(0xFFFF4F45);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        parcel.writeInt(0x00040002);
        parcel.writeInt(1);
        parcel.writeInt(0x00040003);
        parcel.writeInt(42);
        // The assertion further down expects readInt to report size 8 for this field's header,
        // while it expects size 4.
        parcel.writeInt(0x00080009);
        parcel.writeLong(7L);
        // This field has a separate length word after its header; it is written as 0 first and set
        // below to the bytes that follow it.
        parcel.writeInt(0xFFFF0004);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeString("hi");
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - sizeAt - 4);
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);

        parcel.setDataPosition(0);
        // readObjectHeader consumes the header and the length word and returns the absolute end of
        // the object data, which equals end here.
        assertEquals(end, Util.readObjectHeader(parcel));
        assertTrue(Util.readBoolean(parcel, parcel.readInt()));
        assertEquals(42, Util.readInt(parcel, parcel.readInt()));
        // The long field is skipped by its header alone, without knowing its type.
        Util.skipUnknownField(parcel, parcel.readInt());
        assertEquals("hi", Util.readString(parcel, parcel.readInt()));
        Util.checkDataEnd(parcel, end);

        // start + 16 is the header of the long field, after two header-plus-int pairs of 8 bytes
        // each. The expected pos of start + 20 shows that the error is raised after the header has
        // been read.
        parcel.setDataPosition(start + 16);
        int header = parcel.readInt();
        assertThrows(g0_2.class, "Expected size 4 got 8 (0x8) Parcel: pos=" + (start + 20) + " size=" + end, () -> Util.readInt(parcel, header));
        parcel.setDataPosition(start);
        // Reading from start finds the first field header where an object header should be, and
        // the message gives the position just after that word.
        assertThrows(g0_2.class, "Expected object header. Got 0x40002 Parcel: pos=" + (start + 4) + " size=" + end, () -> Util.readObjectHeader(parcel));
        // recycle returns the Parcel to the platform pool once the checks are done.
        parcel.recycle();
    }

    @Test
    public void closingAndNullChecks() throws Exception {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        IllegalStateException cause = new IllegalStateException();
        // With a cause, the close failure is added to that cause as a suppressed exception and
        // nothing is thrown.
        Util.closeWithSuppressed(failing, cause);
        assertSame(closeFailure, cause.getSuppressed()[0]);
        try {
            // Without a cause, the close failure itself is thrown.
            Util.closeWithSuppressed(failing, null);
            fail();
        } catch (Throwable thrown) {
            assertSame(closeFailure, thrown);
        }
        assertThrows(NullPointerException.class, "at index 1", () -> Util.checkElementsNotNull(2, new Object[] {"a", null}));
        assertThrows(NullPointerException.class, "Cannot return null from a non-@Nullable @Provides method", () -> Util.checkNotNullReturn(null));
    }

    @Test
    public void workStateConverters() throws Exception {
        assertEquals(5, Util.convertToInt(6));
        assertThrows(IllegalArgumentException.class, "Could not convert null to int", () -> Util.convertToInt(0));
        assertEquals(2, Util.toBackoffPolicy(1));
        assertThrows(IllegalArgumentException.class, "Could not convert 2 to BackoffPolicy", () -> Util.toBackoffPolicy(2));
        assertEquals(6, Util.toNetworkType(5));
        assertEquals(2, Util.toOutOfQuotaPolicy(1));
        assertEquals(6, Util.toWorkState(5));
        assertThrows(IllegalArgumentException.class, "Could not convert 6 to State", () -> Util.toWorkState(6));

        // The list format is a count followed, for each entry, by a UTF URI and a boolean
        // descendants flag.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(2);
            out.writeUTF("content://media/a");
            out.writeBoolean(true);
            out.writeUTF("content://media/b");
            out.writeBoolean(false);
        }
        UriList list = Util.deserializeUris(bytes.toByteArray());
        assertEquals(2, list.entries.size());
        UriEntry first = (UriEntry) list.entries.get(0);
        assertEquals(Uri.parse("content://media/a"), first.uri);
        assertTrue(first.descendants);
        assertFalse(((UriEntry) list.entries.get(1)).descendants);
        // Null bytes give an empty list rather than an exception.
        assertTrue(Util.deserializeUris(null).entries.isEmpty());
    }

    @Test
    public void downloadRequestForASegment() {
        UriRange range = new UriRange("seg/1.m4s", 100, 50);
        MediaRepresentation keyless = new MediaRepresentation(Collections.singletonList(new BaseAddress("http://cdn.test/a/")), null);
        DownloadRequest request = Util.buildDownloadRequest(keyless, "http://host.test/x/y.mpd", range, 2);
        // The segment path is resolved against the manifest URL, so it replaces y.mpd to give
        // host.test/x/seg/1.m4s.
        assertEquals(Uri.parse("http://host.test/x/seg/1.m4s"), request.uri);
        // With no key set, the cache key is the segment path resolved against the representation's
        // first base address.
        assertEquals("http://cdn.test/a/seg/1.m4s", request.key);
        assertEquals(1, request.httpMethod);
        // The range start and length become position and length, the flags argument is passed
        // through, and no headers are added.
        assertEquals("100 50 2 0", request.position + " " + request.length + " " + request.flags + " " + request.headers.size());
        MediaRepresentation keyed = new MediaRepresentation(Collections.emptyList(), "key");
        // With a key set, that key is used as it is, and the empty base address list causes no
        // error.
        assertEquals("key", Util.buildDownloadRequest(keyed, "http://host.test", range, 0).key);
    }

    @Test
    public void audioContextArguments() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("isSpeakerphoneOn", true);
        arguments.put("stayAwake", false);
        arguments.put("contentType", 2);
        arguments.put("usageType", 1);
        arguments.put("audioFocus", 3);
        // Every field except audioMode is present here, so the failure can only come from the
        // missing audioMode.
        assertThrows(IllegalStateException.class, "audioMode is required", () -> Util.parseAudioContext(new MethodCall("setAudioContext", arguments)));
        arguments.put("audioMode", 0);
        AudioContext context = Util.parseAudioContext(new MethodCall("setAudioContext", arguments));
        assertEquals("true false 2 1 3 0", context.isSpeakerphoneOn + " " + context.stayAwake + " " + context.contentType + " "
                + context.usageType + " " + context.audioFocus + " " + context.audioMode);
    }

    @Test
    public void viewAndOrientationHelpers() {
        RemoteViews views = new RemoteViews(RuntimeEnvironment.getApplication().getPackageName(), android.R.layout.simple_list_item_1);
        TranslationState state = new TranslationState();
        // On a fresh state, the first id handed out is 1 above LayoutIds.idOffset.
        assertEquals(1 + LayoutIds.idOffset, Util.setupViewStub(views, state, 5, 0, null));
        assertThrows(IllegalArgumentException.class, "viewStubId must not be View.NO_ID", () -> Util.setupViewStub(views, state, -1, 0, null));
        // The next id would go past LayoutIds.maxViews, so the call is refused.
        state.lastViewId.set(LayoutIds.maxViews - 1);
        assertThrows(IllegalStateException.class, "There are too many views", () -> Util.setupViewStub(views, state, 5, 0, null));

        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("HomeWidgetPreferences", 0);
        // The flag key marks bits as holding raw double bits; count has no such flag, so its long
        // value is read as a number.
        preferences.edit().putLong("bits", Double.doubleToRawLongBits(2.5)).putBoolean("home_widget.double.bits", true)
                .putLong("count", 7).commit();
        // The stored bits decode back to exactly 2.5, while the long 7 is widened to 7.0.
        assertEquals(2.5, Util.getDouble(preferences, "bits", -1), 0);
        assertEquals(7.0, Util.getDouble(preferences, "count", -1), 0);

        assertTrue(Util.createOrientationHelper(new ListLayout(), 0) instanceof OrientationHelper);
        // Orientation 0 is accepted, and 2 is rejected with the message shown.
        assertThrows(IllegalArgumentException.class, "invalid orientation", () -> Util.createOrientationHelper(new ListLayout(), 2));
    }
}
