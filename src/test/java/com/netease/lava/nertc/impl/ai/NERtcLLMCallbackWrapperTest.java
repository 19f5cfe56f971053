/*
 * Calls the wrapper from a separate thread and waits for that thread to finish. Nothing reaches
 * the callback until the main looper is drained, and the final true shows that the callback then
 * ran on the main looper.
 */
package com.netease.lava.nertc.impl.ai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An LLM request result reaches the app's callback, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NERtcLLMCallbackWrapperTest {
    @Test
    public void resultReachesTheCallbackOnTheMainThread() throws Exception {
        List<Object> got = new ArrayList<>();
        NERtcLLMCallbackWrapper wrapper = new NERtcLLMCallbackWrapper((taskId, code, msg) -> got.addAll(List.of(taskId, code, msg, Looper.myLooper() == Looper.getMainLooper())));
        Thread engine = new Thread(() -> wrapper.onLLMRequestResult("task-1", 200, "done"));
        engine.start();
        // Joining first puts the empty check after the call, so an empty list shows the result was
        // posted, not merely late.
        engine.join();
        assertEquals(List.of(), got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("task-1", 200, "done", true), got);
    }
}
