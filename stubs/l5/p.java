// Stand-in for WorkManager's Operation.State.FAILURE: the failure's cause.
package l5;

public final class p extends r8.q_2 {
    public final Throwable i;

    public p(Throwable cause) {
        this.i = cause;
    }
}
