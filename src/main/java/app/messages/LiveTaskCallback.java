/*
 * Forwards the engine's live task result to Dart through the engine's sendEvent, as the list
 * [taskId, code] tagged with this callback's kind.
 */
package app.messages;

import com.netease.lava.nertc.sdk.live.NERtcLiveTaskCallback;

import java.util.ArrayList;

/** Hands the engine's answer to a live stream task call on to Dart. Kind 1 answers a task removal. */
public final class LiveTaskCallback implements NERtcLiveTaskCallback {
  public final int kind;
  public final RtcEngineImpl engine;

  public LiveTaskCallback(int kind, RtcEngineImpl engine) {
    this.kind = kind;
    this.engine = engine;
  }

  @Override
  public final void onLiveTaskResult(String taskId, int code) {
    ArrayList<Object> payload = new ArrayList<Object>(2);
    payload.add(taskId);
    // The int code is sent boxed as a Long.
    payload.add(Long.valueOf(code));
    engine.sendEvent("onDeleteLiveStreamTask", payload, kind);
  }
}
