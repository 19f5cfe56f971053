// Stand-in for androidx's NestedScrollingParent2: a parent told of nested scrolls by type.
package r0;

import android.view.View;

public interface NestedScrollingParent2 {
    void b(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
