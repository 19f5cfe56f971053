// Stand-in for androidx FontsContractCompat.FontRequestCallback: told the typeface, or why the request failed.
package a1;

import android.graphics.Typeface;

public class FontRequestCallback {
    public void onTypefaceRetrieved(Typeface typeface) {
    }

    public void onTypefaceRequestFailed(int reason) {
    }
}
