// Stand-in for WorkManager's Operation.State.SUCCESS: the operation succeeded.
package l5;

public final class r_2 extends r8.q_2 {
}
