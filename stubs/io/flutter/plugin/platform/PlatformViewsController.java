// Stand-in for the Flutter engine's PlatformViewsController: runQueuedUpdates runs the platform-view updates queued on it.
package io.flutter.plugin.platform;

import java.util.ArrayList;

public class PlatformViewsController {
    public final ArrayList<Runnable> queued = new ArrayList<>();

    public static void runQueuedUpdates(PlatformViewsController controller) {
        ArrayList<Runnable> updates = new ArrayList<>(controller.queued);
        controller.queued.clear();
        for (Runnable update : updates) {
            update.run();
        }
    }
}
