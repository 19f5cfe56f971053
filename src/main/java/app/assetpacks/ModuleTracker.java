/*
 * Records module names with progress reset to 0.0, adding them under the instance lock.
 */
package app.assetpacks;

import java.util.HashMap;

public final class ModuleTracker {
    public final HashMap progressByModule = new HashMap<>();

    public final synchronized void register(String moduleName) {
        this.progressByModule.put(moduleName, 0.0);
    }
}
