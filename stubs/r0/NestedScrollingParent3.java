// Stand-in for androidx's NestedScrollingParent3: a parent that reports the distance it consumed.
package r0;

import android.view.View;

public interface NestedScrollingParent3 {
    void f(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
