// Stand-in for androidx.core's typeface maker and emoji2's metadata callback: makes a typeface from a font
// file; onLoaded and onFailed do nothing unless overridden.
package support;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import fonts.FontInfo;
import metadata.EmojiMetadata;

public class SupportDelegate {
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        // Takes fonts[0] by file path; androidx.core picks the best style match.
        return Typeface.create(Typeface.createFromFile(new File(fonts[0].uri.getPath())), style);
    }

    public void onLoaded(EmojiMetadata metadata) {
    }

    public void onFailed(Throwable error) {
    }
}
