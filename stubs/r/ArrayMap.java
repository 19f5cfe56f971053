// Stand-in for androidx.collection's ArrayMap: a map.
package r;

import java.util.HashMap;

public class ArrayMap extends HashMap {
}
