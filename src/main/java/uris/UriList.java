/*
 * Mutable raw-typed list that keeps entries in the order they are added.
 */
package uris;

import java.util.ArrayList;
import java.util.List;

public final class UriList {
    public final List entries = new ArrayList();
}
