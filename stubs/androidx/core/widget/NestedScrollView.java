// Stand-in for androidx's NestedScrollView: a plain frame that its nested-scrolling helper reports on.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * No scrolling here, unlike androidx's, which scrolls its child vertically.
 */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
