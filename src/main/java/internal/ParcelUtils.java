/*
 * Reads an optional Bundle from a parcel.
 */
package internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    /**
     * Reads a Bundle written after a marker int; a 0 marker means null.
     */
    public static Parcelable readParcelable(Parcel in) {
        if (in.readInt() == 0) {
            return null;
        }
        // Any nonzero marker counts as present, and the Bundle's data must follow straight after
        // it.
        return Bundle.CREATOR.createFromParcel(in);
    }
}
