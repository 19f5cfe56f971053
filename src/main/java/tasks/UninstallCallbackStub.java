/*
 * Service callback whose deferred-uninstall reply lets the base class handle the bundle first and
 * then completes the task.
 */
package tasks;

import android.os.Bundle;

import app.assetpacks.ServiceCallbackStub;
import app.tasks.TaskCompletion;

/**
 * Completes the task once the service accepts the deferred uninstall.
 */
public final class UninstallCallbackStub extends ServiceCallbackStub {
    public UninstallCallbackStub(DeferredUninstaller uninstaller, TaskCompletion callback, int variant) {
        super(uninstaller, callback);
    }

    @Override
    public void onDeferredUninstall(Bundle bundle) {
        super.onDeferredUninstall(bundle);
        // The task completes with a null result; nothing from the bundle is passed on.
        callback.setResult(null);
    }
}
