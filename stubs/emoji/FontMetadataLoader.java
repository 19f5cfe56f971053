// Stand-in for emoji2's font request metadata loader: the font to load, whom to tell, and the clean-up after.
package emoji;

import android.content.Context;

import fontprovider.FontProviderHelper;
import fonts.FontInfo;
import support.SupportDelegate;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontProviderHelper fontProviderHelper = new FontProviderHelper();
    public SupportDelegate callback;
    private final FontInfo fontInfo;

    public FontMetadataLoader(Context context, FontInfo fontInfo, SupportDelegate callback) {
        this.context = context;
        this.fontInfo = fontInfo;
        this.callback = callback;
    }

    /** The font the provider answered with. */
    public FontInfo retrieveFontInfo() {
        // Returns the font given to the constructor; emoji2's loader queries the font provider and
        // throws on failure.
        return fontInfo;
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
