package androidx.fragment.app;

import android.os.Parcel;

/** A parcel or task that cannot be read. */
public class g0_2 extends RuntimeException {
    public g0_2(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public g0_2(Exception cause) {
        super(cause);
    }
}
