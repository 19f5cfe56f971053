/*
 * Pairs a MethodChannel result with an ignored flag, which starts out false.
 */
package plugin;

import io.flutter.plugin.common.MethodChannel;

/** A method result that is ignored after it once failed with an IllegalStateException. */
public final class SafeResult {
    public final MethodChannel.Result result;
    public boolean ignored;

    public SafeResult(MethodChannel.Result result) {
        this.result = result;
    }
}
