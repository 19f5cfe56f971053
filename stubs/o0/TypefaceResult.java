// Stand-in for androidx FontsContractCompat's TypefaceResult: the typeface, or a result code other than 0.
package o0;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
