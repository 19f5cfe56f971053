/*
 * Base for read-only lists; AbstractList's add and set throw UnsupportedOperationException.
 */
package lists;

import java.util.AbstractList;

/** A list that cannot change once built. */
public abstract class FrozenList extends AbstractList {

    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }
}
