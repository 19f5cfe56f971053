// Stand-in for kotlinx's default dispatcher: only its type is used.
package kd;

public final class WorkerDispatcher {
}
