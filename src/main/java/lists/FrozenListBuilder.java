/*
 * Collects items and then freezes them into an ArrayFrozenList.
 */
package lists;

import java.util.ArrayList;
import java.util.List;

public final class FrozenListBuilder {
    public final ArrayList items = new ArrayList();

    public void add(Object item) {
        items.add(item);
    }

    public void addAll(List list) {
        items.addAll(list);
    }

    public ArrayFrozenList build() {
        // toArray copies the items, so later adds leave built lists unchanged and the builder can
        // go on.
        return new ArrayFrozenList(items.toArray());
    }
}
