// Stand-in for WorkManager's Operation: its IN_PROGRESS state.
package l5;

public interface s_2 {
    r8.q_2 i0_2 = new r8.q_2() {
    };
}
