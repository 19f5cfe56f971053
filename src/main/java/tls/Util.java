/*
 * Pairs an abstract clean(hostname, certificates) hook and empty AnimationCallback methods with
 * static helpers that keep no state of their own. The Parcel readers follow one protocol:
 * readHeaderSize turns a field header into a payload size, and each reader records the position,
 * reads, then jumps to start plus size. readObjectHeader yields an end offset that checkDataEnd
 * later compares with the position. toDuration returns even values built from nanoseconds, while
 * wrapDuration returns odd values built from millis. Other helpers fold ASCII case, map small ints
 * to other codes, configure RemoteViews stubs and read typed values from SharedPreferences,
 * Bundles and method-call arguments.
 */
package tls;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.fragment.app.g0_2;

import com.google.android.gms.internal.play_billing.p1_2;

import io.flutter.plugin.common.MethodCall;

import anim.AnimationCallback;
import audio.AudioContext;
import collect.CompactImmutableMap;
import collections.CollectionSizes;
import compat.BundleApi34;
import dash.BaseAddress;
import dash.MediaRepresentation;
import dash.UriRange;
import datasource.DownloadRequest;
import enums.EnumOrdinals;
import errors.Throws;
import lists.ListLayout;
import ranges.ClosedIntRange;
import ranges.SteppedIntIterator;
import ranges.SteppedIntRange;
import shared.OrientationHelper;
import support.ExceptionHelper;
import tasks.GlUtils;
import text.ToStringHelper;
import time.TimeScale;
import uris.UriEntry;
import uris.UriList;
import util.UriResolver;
import widgets.LayoutIds;
import widgets.TranslationState;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Base type for the TLS certificate chain cleaner, clean(), which also holds unrelated static
 * helpers that need no instance.
 */
public abstract class Util implements AnimationCallback {
    public Util(ListLayout layout) {
        new Rect();
    }

    public Util() {
    }

    /**
     * Signed bytes -128..-65 are 0x80..0xBF, the UTF-8 continuation range; every other byte, ASCII
     * and lead bytes included, returns true.
     */
    public static boolean isNotContinuationByte(byte value) {
        return value > -65;
    }

    public static boolean isUpperCaseAscii(char value) {
        return value >= 'A' && value <= 'Z';
    }

    /**
     * Accepts Java whitespace plus Unicode space separators, so a no-break space U+00A0, which
     * isWhitespace rejects, counts too.
     */
    public static final boolean isWhitespaceChar(char value) {
        return Character.isWhitespace(value) || Character.isSpaceChar(value);
    }

    /**
     * first must be as long as second or one longer; characters alternate starting with first, so
     * "ace" and "bd" give "abcde". Any other length difference is reported through
     * Throws.illegalArgument.
     */
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            Throws.illegalArgument("Invalid input received");
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(first.length() + second.length());
        int index = 0;
        while (index < first.length()) {
            stringBuilder.append(first.charAt(index));
            if (second.length() > index) {
                stringBuilder.append(second.charAt(index));
            }
            ++index;
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the element closest to target; values must hold at least one element. Only a
     * strictly smaller distance replaces the best, so ties keep the earliest index. Example:
     * target 7 with {5, 9, 8} gives distances 2, 2, 1 and returns 8.
     */
    public static final int nearestValue(int target, int[] values) {
        int bestDistance = Math.abs(values[0] - target);
        int length = values.length;
        int bestIndex = 0;
        for (int index = 1; index < length; index++) {
            int distance = Math.abs(values[index] - target);
            if (distance < bestDistance) {
                bestIndex = index;
                bestDistance = distance;
            }
        }
        // Only when the pick differs from target are all values and the adjusted result logged
        // under the nearestValue tag.
        if (target != values[bestIndex]) {
            SteppedIntRange indices = new ClosedIntRange(0, values.length - 1, 1);
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(indices));
            Iterator iterator = indices.iterator();
            while (true) {
                SteppedIntIterator stepIterator = (SteppedIntIterator) iterator;
                if (!stepIterator.hasMore) {
                    break;
                }
                list.add(Integer.valueOf(values[stepIterator.nextInt()]));
            }
            Log.d("nearestValue", "Available values: " + list);
            Log.d("nearestValue", "Adjusted to: " + values[bestIndex]);
        }
        return values[bestIndex];
    }

    public static void walkParents(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Only climbs the parent chain; no parent is inspected.
            for (ViewParent viewParent = textView.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            }
        }
    }

    /**
     * Requires a 4-byte field; any non-zero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        Util.checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Like readBoolean, requires a 4-byte field before reading.
     */
    public static int readInt(Parcel parcel, int header) {
        Util.checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    // A header whose upper half is 0xFFFF stores the size in the following int.
    public static int readHeaderSize(Parcel parcel, int header) {
        // Otherwise the size is the upper 16 bits, read unsigned through the char cast: header
        // 0x00100002 gives 16. In the extended case the extra size int is consumed, so callers
        // must record the data position only after this call.
        if ((header & ~0xffff) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    /**
     * Accepts 2 through 36 inclusive; the message appends that range.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(ToStringHelper.wrappedBuilder(radix, "radix ", " was not in valid range ")
                    .append(new ClosedIntRange(2, 36, 1)).toString());
        }
    }

    /**
     * A null closeable is ignored. With no cause, a failure from close propagates unchanged
     * through sneakyThrow, even if it is checked. With a cause, the close failure is attached to
     * it as suppressed and swallowed, so the caller's original error stays primary.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable closeError) {
                    ExceptionHelper.addSuppressed(cause, closeError);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Orientations 0 and 1 both build an OrientationHelper over layout; any other value is
     * reported through Throws.illegalArgument.
     */
    public static Util createOrientationHelper(ListLayout layout, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new OrientationHelper(layout);
            }
            Throws.illegalArgument("invalid orientation");
            return null;
        }
        return new OrientationHelper(layout);
    }

    /**
     * Ordinals 0 to 5 from EnumOrdinals.ordinalOf map onto the same ints; any other ordinal is
     * reported as unconvertible.
     */
    public static int convertToInt(int value) {
        switch (EnumOrdinals.ordinalOf(value)) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            case 3: {
                return 3;
            }
            case 4: {
                return 4;
            }
            case 5: {
                return 5;
            }
        }
        Throws.illegalArgumentParts(ToStringHelper.nameOf(value), " to int", "Could not convert ");
        return 0;
    }

    /**
     * Inserts an underscore before each uppercase letter that follows another character and turns
     * a single space between characters into an underscore. It then upper-cases with Locale.ROOT
     * so the result does not depend on the device locale. Example: "fooBar baz" becomes "foo_Bar
     * baz", then "foo_Bar_baz", then "FOO_BAR_BAZ". Matches do not overlap, so "ABC" yields
     * "A_BC".
     */
    public static final String toUpperSnakeCase(String text) {
        text = Pattern.compile("(.)(\\p{Upper})").matcher(text).replaceAll("$1_$2");
        text = Pattern.compile("(.) (.)").matcher(text).replaceAll("$1_$2");
        text = text.toUpperCase(Locale.ROOT);
        return text;
    }

    public static final long toDuration(int seconds) {
        TimeScale scale = TimeScale.SECONDS;
        int comparison = scale.compareTo(scale);
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        // Comparing scale with itself yields 0, so for SECONDS this branch is taken. Example: 3
        // becomes 3,000,000,000 ns and returns 6,000,000,000 with the low bit 0. Even the largest
        // int stays within long range after the shift.
        if (comparison <= 0) {
            long nanos = nanoseconds.convert(seconds, TimeUnit.SECONDS);
            return nanos << 1;
        }
        long value = seconds;
        TimeUnit unit = scale.timeUnit;
        long maxInUnit = unit.convert(4611686018426999999L, nanoseconds);
        long result;
        if (-maxInUnit <= value && value <= maxInUnit) {
            long nanos = nanoseconds.convert(value, unit);
            result = nanos << 1;
        } else {
            int millisComparison = scale.compareTo(TimeScale.MILLISECONDS);
            long millis = 4611686018427387903L;
            if (millisComparison >= 0) {
                long sign = Long.signum(value);
                long magnitude = Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value);
                int ordinal = scale.ordinal();
                long multiplier;
                switch (ordinal) {
                    case 2:
                        multiplier = 1L;
                        break;
                    case 3:
                        multiplier = 1000L;
                        break;
                    case 4:
                        multiplier = 60000L;
                        break;
                    case 5:
                        multiplier = 3600000L;
                        break;
                    case 6:
                        multiplier = 86400000L;
                        break;
                    default:
                        Throws.illegalArgumentFor(scale, "Wrong unit for millisMultiplier: ");
                        return 0L;
                }
                // The product saturates at the largest millisecond value when it would overflow.
                if (magnitude == 0L) {
                    millis = 0L;
                } else if (magnitude == 1L) {
                    if (multiplier <= 4611686018427387903L) {
                        millis = multiplier;
                    }
                } else if (multiplier == 1L) {
                    if (magnitude <= 4611686018427387903L) {
                        millis = magnitude;
                    }
                } else {
                    int bitCount = 128 - Long.numberOfLeadingZeros(magnitude) - Long.numberOfLeadingZeros(multiplier);
                    if (bitCount < 63) {
                        millis = magnitude * multiplier;
                    } else if (bitCount <= 63) {
                        magnitude *= multiplier;
                        if (magnitude <= 4611686018427387903L) {
                            millis = magnitude;
                        }
                    }
                }
                result = wrapDuration(sign * millis);
            } else {
                long converted = TimeUnit.MILLISECONDS.convert(value, unit);
                if (converted < -4611686018427387903L) {
                    millis = -4611686018427387903L;
                } else if (converted <= 4611686018427387903L) {
                    millis = converted;
                }
                result = wrapDuration(millis);
            }
        }
        return result;
    }

    /**
     * Returns text itself when it has no A-Z. Otherwise it copies once at the first uppercase
     * letter and flips bit 0x20 on that letter and each later A-Z, so 'Q' (0x51) becomes 'q'
     * (0x71). Other characters, including non-ASCII letters, are left alone.
     */
    public static String toLowerCaseAscii(String text) {
        int length = text.length();
        for (int index = 0; index < length; index++) {
            if (isUpperCaseAscii(text.charAt(index))) {
                char[] chars = text.toCharArray();
                for (; index < length; index++) {
                    char current = chars[index];
                    if (isUpperCaseAscii(current)) {
                        chars[index] = (char) (current ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    public static int scaleToPercent(double value) {
        return GlUtils.bound(p1_2.E(value), 100);
    }

    /**
     * Advances past the payload without reading it; for an extended header the size int has
     * already been consumed.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = Util.readHeaderSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Mirror of toLowerCaseAscii for a-z, returning text itself when nothing needs changing.
     */
    public static String toUpperCaseAscii(String text) {
        int length = text.length();
        for (int index = 0; index < length; index++) {
            char first = text.charAt(index);
            if (first >= 'a' && first <= 'z') {
                char[] chars = text.toCharArray();
                for (; index < length; index++) {
                    char current = chars[index];
                    if (current >= 'a' && current <= 'z') {
                        chars[index] = (char) (current ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Reads an object's leading header and requires its low 16 bits to equal a fixed marker.
     * Returns the offset where the object ends, for later use with checkDataEnd. The size is read
     * before the marker is checked.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = Util.readHeaderSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != '\u4f45') {
            throw new g0_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        // end < start catches int overflow from a huge size; end past dataSize means the declared
        // size runs beyond the parcel.
        int end = start + size;
        if (end < start || end > parcel.dataSize()) throw new g0_2(android.support.v4.media.session.a_2.n(start, "Size read is invalid start=", end, " end="), parcel);
        return end;
    }

    /**
     * Checks only the first count elements and reports the first null with its index.
     */
    public static void checkElementsNotNull(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            if (elements[index] == null) {
                Throws.nullPointer(ToStringHelper.prefixed(index, "at index "));
                break;
            }
        }
    }

    public static void checkNotNullReturn(Object value) {
        if (value != null) return;
        Throws.nullPointer("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * When the header size differs, throws g0_2 naming the expected and actual sizes, the actual
     * one also in hex.
     */
    public static void checkSize(Parcel parcel, int header, int expected) {
        int size = Util.readHeaderSize(parcel, header);
        if (size == expected) return;
        throw new g0_2(android.support.v4.media.session.a_2.s(Integer.toHexString(size), ")", ToStringHelper.joined("Expected size ", expected, " got ", size, " (0x")), parcel);
    }

    // Packs both floats' raw bits into one long, x in the high half.
    public static final long packFloats(float x, float y) {
        // The mask keeps y's sign from filling the high half: -0.0f has raw bits 0x80000000, which
        // would sign-extend to 0xFFFFFFFF80000000 and overwrite x.
        long high = Float.floatToRawIntBits(x);
        long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
        return packed;
    }

    /**
     * Each of the six arguments is required and checked in order, so only the first missing one is
     * reported. A value of the wrong type fails its cast with ClassCastException.
     */
    public static final AudioContext parseAudioContext(MethodCall call) {
        Boolean speakerphoneOn = (Boolean) call.argument("isSpeakerphoneOn");
        if (speakerphoneOn == null) {
            Throws.illegalState("isSpeakerphoneOn is required");
            return null;
        }
        boolean isSpeakerphoneOn = speakerphoneOn;
        Boolean stayAwakeArgument = (Boolean) call.argument("stayAwake");
        if (stayAwakeArgument == null) {
            Throws.illegalState("stayAwake is required");
            return null;
        }
        boolean stayAwake = stayAwakeArgument;
        Integer contentTypeArgument = (Integer) call.argument("contentType");
        if (contentTypeArgument == null) {
            Throws.illegalState("contentType is required");
            return null;
        }
        int contentType = contentTypeArgument;
        Integer usageTypeArgument = (Integer) call.argument("usageType");
        if (usageTypeArgument == null) {
            Throws.illegalState("usageType is required");
            return null;
        }
        int usageType = usageTypeArgument;
        Integer audioFocusArgument = (Integer) call.argument("audioFocus");
        if (audioFocusArgument == null) {
            Throws.illegalState("audioFocus is required");
            return null;
        }
        int audioFocus = audioFocusArgument;
        Integer audioModeArgument = (Integer) call.argument("audioMode");
        if (audioModeArgument == null) {
            Throws.illegalState("audioMode is required");
            return null;
        }
        int audioMode = audioModeArgument;
        return new AudioContext(isSpeakerphoneOn, stayAwake, contentType, usageType, audioFocus, audioMode);
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onReset() {
    }

    public abstract List clean(String hostname, List certificates) throws SSLPeerUnverifiedException;

    /**
     * The request URI resolves range.referencePath against baseUrl. The cache key prefers
     * representation.cacheKey(); otherwise it resolves the same path against the representation's
     * first base URL, so representation.baseUrls must then be non-empty. Offset and length come
     * from range.
     */
    public static DownloadRequest buildDownloadRequest(MediaRepresentation representation, String baseUrl, UriRange range, int flags) {
        Map map = Collections.EMPTY_MAP;
        Uri uri = UriResolver.resolve(baseUrl, range.referencePath);
        long start = range.start;
        long length = range.length;
        String cacheKey = representation.cacheKey();
        String key = cacheKey == null
                ? UriResolver.resolve(((BaseAddress) representation.baseUrls.get(0)).url, range.referencePath).toString()
                : cacheKey;
        android.support.v4.media.session.c_2.p(uri, "The uri must be set.");
        return new DownloadRequest(uri, 1, null, CompactImmutableMap.EMPTY, start, length, key, flags);
    }

    /**
     * Expects an int count followed by that many pairs of a UTF string and a boolean, each pair
     * becoming a UriEntry. Null data gives an empty list, and a count of zero or less adds
     * nothing. An IOException part way keeps the entries read so far and prints the trace.
     */
    public static UriList deserializeUris(byte[] data) {
        UriList uriList = new UriList();
        if (data != null) {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
            ObjectInputStream objectStream = null;
            try {
                objectStream = new ObjectInputStream(byteStream);
                for (int count = objectStream.readInt(); count > 0; --count) {
                    Uri uri = Uri.parse(objectStream.readUTF());
                    boolean flag = objectStream.readBoolean();
                    UriEntry entry = new UriEntry(flag, uri);
                    uriList.entries.add(entry);
                }
            } catch (IOException iOException) {
                iOException.printStackTrace();
            } finally {
                // objectStream stays null if the stream header could not be read, and then only
                // the byte stream is closed.
                if (objectStream != null) {
                    try {
                        objectStream.close();
                    } catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                }
                try {
                    byteStream.close();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
            }
        }
        return uriList;
    }

    /**
     * A size of 0 returns null without reading. Otherwise the position is forced to start plus
     * size after reading, so the next field starts at the declared boundary whatever the creator
     * consumed.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = Util.readHeaderSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return array;
    }

    /**
     * Shifts millis left and sets the low bit, so results are odd: 5 gives 11. Inputs must stay
     * within ±(2^62 − 1), the cap toDuration uses, to survive the shift.
     */
    public static final long wrapDuration(long millis) {
        return (millis << 1) + 1L;
    }

    /**
     * Requires the position to sit exactly at end, as returned by readObjectHeader; stopping short
     * and reading past it both fail.
     */
    public static void checkDataEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() == end) return;
        throw new g0_2(ToStringHelper.prefixed(end, "Overread allowed size end="), parcel);
    }

    /**
     * Follows the same null-on-zero and jump-to-boundary rules as readTypedArray.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = Util.readHeaderSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return parcelable;
    }

    /**
     * Follows the same rules as readTypedArray, so a zero-size field yields null rather than a
     * string.
     */
    public static String readString(Parcel parcel, int header) {
        int size = Util.readHeaderSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Equal chars match at once. With ignoreCase, both are upper-cased, and if the upper forms
     * differ they are lower-cased and compared again, which covers letters whose case mappings are
     * not symmetric.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    public static boolean equalsIgnoreAsciiCase(String first, String second) {
        int length = first.length();
        if (first == second) {
            return true;
        }
        if (length != second.length()) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            char firstChar = first.charAt(index);
            char secondChar = second.charAt(index);
            if (firstChar != secondChar) {
                // Folds ASCII letters to 0..25; anything else differs.
                char folded = (char) ((firstChar | 0x20) - 97);
                // Only a pair that folds to the same value below 26 counts as equal. '[' (0x5B)
                // and '{' (0x7B) both fold to 26 and are rejected, and '@' folds below zero,
                // wrapping to 0xFFFF.
                if (folded >= '\u001a' || folded != (char) ((secondChar | 0x20) - 97)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * From API 34 the typed lookup is delegated to BundleApi34. Earlier versions read the untyped
     * value and return null when it is missing or is not an instance of clazz.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(bundle, key, clazz);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (clazz.isInstance(parcelable)) return parcelable;
        return null;
    }

    /**
     * Requires a finite value and returns its significand as a long. The mask keeps the 52 stored
     * fraction bits, and a normal value gains the implicit leading 1 at bit 52, so 1.0 gives 1L <<
     * 52. Math.getExponent returns -1023 for zero and subnormals, which have no implicit bit, so
     * their fraction is shifted left one instead.
     */
    public static long getSignificandBits(double value) {
        android.support.v4.media.session.c_2.i("not a normal value", Util.isFinite(value));
        int exponent = Math.getExponent(value);
        long bits = Double.doubleToRawLongBits(value) & 0xFFFFFFFFFFFFFL;
        if (exponent == -1023) {
            return bits << 1;
        }
        return bits | 0x10000000000000L;
    }

    /**
     * Reads the raw stored object so several numeric types can come back as double: Double as is,
     * Float and Integer widened. A Long is taken as raw double bits when a companion boolean,
     * keyed by a fixed prefix plus key, is true, and as a plain number otherwise. A missing key or
     * any other type gives defaultValue.
     */
    public static double getDouble(SharedPreferences sharedPreferences, String key, double defaultValue) {
        Object stored = sharedPreferences.getAll().get(key);
        Double value;
        if (stored instanceof Double) {
            value = (Double) stored;
        } else if (stored instanceof Float) {
            value = (double) ((Number) stored).floatValue();
        } else if (stored instanceof Integer) {
            value = (double) ((Number) stored).intValue();
        } else if (stored instanceof Long) {
            value = sharedPreferences.getBoolean("home_widget.double.".concat(key), false)
                    ? Double.longBitsToDouble(((Number) stored).longValue()) : (double) ((Number) stored).longValue();
        } else {
            value = null;
        }
        if (value == null) return defaultValue;
        return value;
    }

    /**
     * Returns the five bits starting at shift; the mask discards any sign bits the arithmetic
     * shift brings in. Example: 0b1011000 with shift 3 gives 0b1011, which is 11.
     */
    public static final int extractBits(int value, int shift) {
        return value >> shift & 0x1F;
    }

    /**
     * viewStubId must not be -1. Without inflatedId, a new id comes from state.lastViewId plus
     * LayoutIds.idOffset. An id of -1, reachable only through inflatedId, skips setInflatedId, and
     * a layoutId of 0 leaves the layout resource unset. The stub is then made visible (0 is
     * View.VISIBLE) and the id returned.
     */
    public static final int setupViewStub(RemoteViews remoteViews, TranslationState state, int viewStubId, int layoutId, Integer inflatedId) {
        if (viewStubId == -1) {
            Throws.illegalArgument("viewStubId must not be View.NO_ID");
            return 0;
        }
        int id;
        if (inflatedId != null) {
            id = inflatedId;
        } else {
            // The counter advances before the limit check, so a rejected call still consumes a
            // value.
            int next = state.lastViewId.incrementAndGet();
            if (next >= LayoutIds.maxViews) {
                Throws.illegalState("There are too many views");
                return 0;
            }
            id = next + LayoutIds.idOffset;
        }
        if (id != -1) {
            remoteViews.setInt(viewStubId, "setInflatedId", id);
        }
        if (layoutId != 0) {
            remoteViews.setInt(viewStubId, "setLayoutResource", layoutId);
        }
        remoteViews.setViewVisibility(viewStubId, 0);
        return id;
    }

    /**
     * Maps 0 and 1 to 1 and 2; anything else is reported as unconvertible.
     */
    public static int toBackoffPolicy(int value) {
        if (value == 0) return 1;
        if (value == 1) {
            return 2;
        }
        Throws.illegalArgument(ToStringHelper.wrapped(value, "Could not convert ", " to BackoffPolicy"));
        return 0;
    }

    /**
     * Maps 0..4 to 1..5. Input 5 maps to 6 only on API 30 and later; on older devices it is
     * rejected like any other value.
     */
    public static int toNetworkType(int value) {
        if (value == 0) return 1;
        if (value == 1) {
            return 2;
        }
        if (value == 2) {
            return 3;
        }
        if (value == 3) {
            return 4;
        }
        if (value == 4) {
            return 5;
        }
        if (Build.VERSION.SDK_INT >= 30 && value == 5) {
            return 6;
        }
        Throws.illegalArgument(ToStringHelper.wrapped(value, "Could not convert ", " to NetworkType"));
        return 0;
    }

    /**
     * Maps 0 and 1 to 1 and 2, the same shift as toBackoffPolicy.
     */
    public static int toOutOfQuotaPolicy(int value) {
        if (value == 0) return 1;
        if (value == 1) {
            return 2;
        }
        Throws.illegalArgument(ToStringHelper.wrapped(value, "Could not convert ", " to OutOfQuotaPolicy"));
        return 0;
    }

    /**
     * Maps 0..5 to 1..6; any other value is rejected.
     */
    public static int toWorkState(int value) {
        if (value == 0) return 1;
        if (value == 1) {
            return 2;
        }
        if (value == 2) {
            return 3;
        }
        if (value == 3) {
            return 4;
        }
        if (value == 4) {
            return 5;
        }
        if (value == 5) return 6;
        Throws.illegalArgument(ToStringHelper.wrapped(value, "Could not convert ", " to State"));
        return 0;
    }

    /**
     * Math.getExponent returns 1024 for NaN and both infinities and at most 1023 otherwise, so
     * only those three fail.
     */
    public static boolean isFinite(double value) {
        return Math.getExponent(value) <= 1023;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
