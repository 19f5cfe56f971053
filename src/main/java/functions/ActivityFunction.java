/*
 * A supplier that asks the platform for the NFC adapter with the activity as context.
 */
package functions;

import android.nfc.NfcAdapter;

import com.solnono.tino.MainActivity;

import functional.ValueSupplier;

/**
 * A value the activity computes on demand. The app's only kind, 8, is the device's NFC adapter,
 * null when the device has none.
 */
public final class ActivityFunction implements ValueSupplier {
    public final int kind;
    public final MainActivity activity;

    public ActivityFunction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object get() {
        // Reads neither kind nor any cached state, so every call asks the platform anew.
        return NfcAdapter.getDefaultAdapter(activity);
    }
}
