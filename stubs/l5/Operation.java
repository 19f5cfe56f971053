// Stand-in for WorkManager's Operation: its IN_PROGRESS state.
package l5;

public interface Operation {
    r8.OperationState IN_PROGRESS = new r8.OperationState() {
    };
}
