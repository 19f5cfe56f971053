// Stand-in for a list provider: the items from a key on.
package u;

import java.util.List;

public interface f0_2 {
    List d(Integer key);
}
