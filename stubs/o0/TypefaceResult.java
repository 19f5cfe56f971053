// Stand-in for androidx FontsContractCompat's TypefaceResult: the typeface, or a result code other than 0.
package o0;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface a;
    public final int b;

    public TypefaceResult(Typeface typeface, int result) {
        this.a = typeface;
        this.b = result;
    }
}
