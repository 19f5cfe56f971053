// Stand-in for a sized table: v rows held in b.
package t;

import java.util.Arrays;

public class z0_2 {
    public int v;
    public Object b;

    // The first size rows.
    public Object A(int size, Object rows) {
        return Arrays.asList((Object[]) rows).subList(0, size);
    }
}
