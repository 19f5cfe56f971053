/*
 * Service callback that completes its task with the list of session states, as received.
 */
package app.assetpacks;

import app.tasks.TaskCompletion;

import java.util.List;

/**
 * Completes the task with the session states that the service sends.
 */
public final class ProgressCallbackStub extends ServiceCallbackStub {
    public ProgressCallbackStub(AssetPackService service, TaskCompletion callback, int variant) {
        super(service, callback);
    }

    @Override
    public void onGetSessionStates(List sessionStates) {
        // The base handling runs first, and only then is the task completed with the same list.
        super.onGetSessionStates(sessionStates);
        callback.setResult(sessionStates);
    }
}
