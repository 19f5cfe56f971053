/*
 * Runnable that completes a Flutter method call by passing the stored map to result.success when
 * it runs.
 */
package raltelor;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ResultReplyTask implements Runnable {
    public final MethodChannel.Result result;
    public final HashMap payload;

    public ResultReplyTask(MethodChannel.Result result, HashMap payload) {
        this.result = result;
        this.payload = payload;
    }

    @Override
    public void run() {
        this.result.success(this.payload);
    }
}
