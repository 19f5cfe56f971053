// Stand-in for appcompat's Toolbar: m is its posted task that shows the overflow menu.
package androidx.appcompat.widget;

public class Toolbar {
    public boolean overflowMenuShown;

    public void m() {
        overflowMenuShown = true;
    }
}
