// Stand-in for androidx.activity's ActivityResultRegistry: keys by request code, registered callbacks and pending results.
package f;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityResultRegistry {
    public final Map<Integer, String> a = new HashMap<>();
    public final List<String> d = new ArrayList<>();
    public final Map<String, CallbackAndContract> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();

    /** Dispatches a result for a request code: to its callback if one waits, else keeps it pending. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) return false;
        CallbackAndContract entry = e.get(key);
        if (entry != null && entry.a != null && d.remove(key)) {
            // Hands over the raw Intent and ignores resultCode; androidx parses them through the
            // contract and keeps pending results as ActivityResult.
            entry.a.onActivityResult(data);
        } else {
            f.remove(key);
            g.putParcelable(key, data);
        }
        return true;
    }
}
