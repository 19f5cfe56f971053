// Stand-in for WorkManager's Operation.State.SUCCESS: the operation succeeded.
package l5;

public final class OperationSuccess extends r8.OperationState {
}
