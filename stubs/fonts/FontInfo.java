// Stand-in for androidx.core's FontsContractCompat.FontInfo: a font file's uri and the provider's result code.
package fonts;

import android.net.Uri;

/**
 * Unlike androidx's FontInfo, it has no ttcIndex, weight or italic.
 */
public class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
