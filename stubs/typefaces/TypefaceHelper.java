// Stand-in for androidx.core's TypefaceCompat: the typeface maker in use.
package typefaces;

import support.SupportDelegate;

public final class TypefaceHelper {
    public static SupportDelegate impl = new SupportDelegate();

    private TypefaceHelper() {
    }
}
