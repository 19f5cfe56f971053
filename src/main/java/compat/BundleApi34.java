/*
 * Reads a parcelable with the class-typed lookup, which gives null when the key is missing or its
 * value is not of clazz.
 */
package compat;

import android.os.Bundle;

public final class BundleApi34 {
    public static Object getParcelable(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }
}
