// Stand-in for WorkManager's Operation.State.FAILURE: the failure's cause.
package l5;

public final class OperationFailure extends r8.OperationState {
    public final Throwable throwable;

    public OperationFailure(Throwable cause) {
        this.throwable = cause;
    }
}
