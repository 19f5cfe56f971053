// Stand-in for Play Core's state-update listener registry: deliver hands an update to every listener.
package tasks;

import java.util.ArrayList;
import java.util.function.Consumer;

public class ProviderHolder {
    public final ArrayList<Consumer<CopyResult>> listeners = new ArrayList<>();

    public void deliver(CopyResult update) {
        for (Consumer<CopyResult> listener : new ArrayList<>(listeners)) {
            listener.accept(update);
        }
    }
}
