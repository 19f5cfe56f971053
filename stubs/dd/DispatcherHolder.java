// Stand-in for kotlinx's Dispatchers: the default dispatcher.
package dd;

public final class DispatcherHolder {
    public static final kd.WorkerDispatcher DEFAULT = new kd.WorkerDispatcher();
}
