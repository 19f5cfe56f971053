// Stand-in for WorkManager's Operation.State: an operation's state.
package r8;

public abstract class OperationState {
}
