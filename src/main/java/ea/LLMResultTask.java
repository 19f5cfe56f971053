/*
 * A Runnable that hands an LLM request result to the wrapper when run, so the result arrives on
 * whichever thread runs it.
 */
package ea;

import com.netease.lava.nertc.impl.ai.NERtcLLMCallbackWrapper;

/**
 * Delivers an LLM request result to the wrapper's callback. kind picks the delivery; 0 is the
 * only one.
 */
public final class LLMResultTask implements Runnable {
    public final int kind;
    public final NERtcLLMCallbackWrapper wrapper;
    public final String taskId;
    public final int resCode;
    public final String resMsg;

    /**
     * kind comes last here although it is the first field.
     */
    public LLMResultTask(NERtcLLMCallbackWrapper wrapper, String taskId, int resCode, String resMsg, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.taskId = taskId;
        this.resCode = resCode;
        this.resMsg = resMsg;
    }

    @Override
    public final void run() {
        // Always the same delivery, passing the task id, code and message as stored.
        NERtcLLMCallbackWrapper.notifyLLMRequestResult(this.wrapper, this.taskId, this.resCode, this.resMsg);
    }
}
