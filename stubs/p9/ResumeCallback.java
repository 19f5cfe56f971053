// Stand-in for Kotlin's Continuation: the caller waiting on a suspending call.
package p9;

public interface ResumeCallback {
}
