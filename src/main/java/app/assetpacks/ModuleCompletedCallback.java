/*
 * Replaces the base error handling for a module-completed notification: rather than failing the
 * task, it releases it, logs the error and asks the service to send the notification again.
 */
package app.assetpacks;

import android.os.Bundle;

import app.tasks.TaskCompletion;

public final class ModuleCompletedCallback extends ServiceCallbackStub {
    public final int retriesLeft;
    public final AssetPackService service;
    public final int sessionId;
    public final String moduleName;

    public ModuleCompletedCallback(AssetPackService service, TaskCompletion callback, int sessionId, String moduleName, int retriesLeft) {
        super(service, callback);
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onError(Bundle bundle) {
        service.serviceManager.removeTask(callback);
        int errorCode = bundle.getInt("error_code");
        AssetPackService.LOGGER.error("onError(%d), retrying notifyModuleCompleted...", errorCode);
        // With retriesLeft 2, errors retry with 1 and then 0; a third error stops without calling
        // setException.
        if (retriesLeft > 0) {
            service.notifyModuleCompleted(this.sessionId, retriesLeft - 1, moduleName);
        }
    }
}
