// Stand-in for media3's FilterableManifest: a manifest of streams that can be copied keeping only some of them.
package n2;

import java.util.ArrayList;
import java.util.List;

public final class FilterableManifest {
    public final List b;

    public FilterableManifest(List streams) {
        this.b = streams;
    }

    // The keys are stream indexes.
    public Object copy(List streamKeys) {
        List kept = new ArrayList();
        for (Object key : streamKeys) {
            kept.add(b.get((Integer) key));
        }
        return new FilterableManifest(kept);
    }
}
