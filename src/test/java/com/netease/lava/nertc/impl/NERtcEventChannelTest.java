/*
 * Starts the app's activity under Robolectric and replaces the Dart side of its engine with a
 * listener that decodes each outgoing message and keeps the latest one per channel. The
 * joinChannel call from Dart must come first, because it installs the plug-in as the engine's
 * callback. Only after that do events raised on the engine's sink have somewhere to go.
 */
package com.netease.lava.nertc.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.messages.JoinChannelArgs;
import app.messages.PigeonCodec;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.solnono.tino.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the app's start, an event the engine raises reaches Dart on the RTC plug-in's event channel. */
@RunWith(RobolectricTestRunner.class)
public class NERtcEventChannelTest {
    @Test
    public void engineEventReachesDart() {
        DartExecutor dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
        Map<String, Object> events = new HashMap<>();
        dart.setDartListener((channel, message, reply) -> events.put(channel, PigeonCodec.INSTANCE.decodeMessage(message)));
        // Dart joins a channel: the plug-in registers itself with the engine as its callback.
        JoinChannelArgs room = new JoinChannelArgs();
        room.token = "token";
        room.channelName = "room";
        room.uid = 7L;
        List<Object> args = new ArrayList<>(List.of(room));
        // The reply is ignored; only the registration side effect matters.
        dart.handleMessageFromDart("dev.flutter.pigeon.RtcApi.joinChannel", PigeonCodec.INSTANCE.encodeMessage(args), reply -> { });

        NERtcSinkWrapper sink = NERtcEx.getInstance().sink();
        // Selector 1 picks the non-channel report, so the event lands on notifyReportLongs.
        sink.report(new ReportLongsTask(sink.callback, 0, 11L, 250L, 7L, 1));
        // Selector 4 reaches the fifth int handler.
        sink.post(new SinkIntTask(sink, 3, 4));
        sink.post(new SinkBufferTask(sink, 7L, ByteBuffer.wrap(new byte[] {1, 2}), 2L));
        // Sink events are delivered through the main looper, so nothing is recorded until it is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();

        // After the codec round trip the int stays an Integer and the longs stay Long.
        assertEquals(List.of(0, 11L, 250L, 7L), events.get("dev.flutter.pigeon.RtcEvents.notifyReportLongs"));
        assertEquals(List.of(3), events.get("dev.flutter.pigeon.RtcEvents.handleIntFifth"));
        // A data-channel buffer crosses the codec as its bytes.
        List<?> buffer = (List<?>) events.get("dev.flutter.pigeon.RtcEvents.handleBuffer");
        assertArrayEquals(new byte[] {1, 2}, (byte[]) buffer.get(1));
    }
}
