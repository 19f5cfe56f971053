/*
 * Runs MainActivity under Robolectric and replays a script of Dart-side traffic against its
 * Flutter engine, printing every reply and everything the platform side sends toward Dart. start
 * builds the activity, installs one listener that decodes outgoing traffic, then feeds each script
 * line through DartExecutor.handleMessageFromDart and drains the main looper before reading the
 * next line. printReply, json and hex convert between script text and channel payloads, and
 * messageCodec picks the codec used for basic-message lines.
 */
package com.solnono.tino;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.BufferedReader;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start: launches MainActivity under Robolectric and plays the Dart side from the file named by
 * -Dstart.calls, one line each:
 *   call CHANNEL METHOD [JSON-ARGS]   a method call; prints the reply or error
 *   listen CHANNEL                    starts listening on an event channel; its events are printed
 *   message CHANNEL [JSON]            a message on a basic message channel; prints the reply
 *   tag HEX-ID                        hands the activity a discovered NFC tag, as the device does
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final StandardMethodCodec METHODS = StandardMethodCodec.INSTANCE;

    @Test
    public void start() throws Exception {
        // The device has NFC, so the activity gets an adapter.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // setup() takes the activity through create, start and resume, so its engine and channels
        // exist before any script line runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        DartExecutor dart = controller.get().getFlutterEngine().getDartExecutor();
        StandardMessageCodec messages = messageCodec();
        // Everything the platform side sends to Dart arrives here. A null payload is a closed
        // event stream and a method envelope is a success or error event; any other runtime
        // exception from decodeEnvelope makes the payload be decoded as a basic message instead.
        // Every message is answered with null.
        dart.setDartListener((channel, message, reply) -> {
            try {
                System.out.println("event " + channel + ": " + (message == null ? "end of stream" : METHODS.decodeEnvelope(message)));
            } catch (FlutterException e) {
                System.out.println("event " + channel + ": error " + e.code + " " + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("message " + channel + ": " + messages.decodeMessage(message));
            }
            reply.reply(null);
        });
        try (BufferedReader in = Files.newBufferedReader(Paths.get(System.getProperty("start.calls")))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped and are not echoed.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                // The limit of 4 keeps a call's JSON arguments whole even when they contain
                // spaces: call ch m {"a": 1} gives words[3] = {"a": 1}.
                String[] words = line.split("\\s+", 4);
                switch (words[0]) {
                    case "call":
                        Object arguments = words.length > 3 ? json(new JSONTokener(words[3]).nextValue()) : null;
                        dart.handleMessageFromDart(words[1], METHODS.encodeMethodCall(new MethodCall(words[2], arguments)), AppStart::printReply);
                        break;
                    case "listen":
                        // Only the listen call is sent, and its reply is dropped; the events that
                        // follow reach the listener set above.
                        dart.handleMessageFromDart(words[1], METHODS.encodeMethodCall(new MethodCall("listen", null)), reply -> { });
                        break;
                    case "message":
                        // A message's JSON starts at the third word, so the line is split again
                        // with a limit of 3. words[2] alone would stop at the first space inside
                        // the JSON.
                        Object message = words.length > 2 ? json(new JSONTokener(line.split("\\s+", 3)[2]).nextValue()) : null;
                        dart.handleMessageFromDart(words[1], messages.encodeMessage(message),
                                reply -> System.out.println("reply: " + messages.decodeMessage(reply)));
                        break;
                    case "tag":
                        // The tag gets the given id bytes and no technologies, and it reaches the
                        // running activity as a new ACTION_TAG_DISCOVERED intent.
                        Tag tag = Tag.createMockTag(hex(words[1]), new int[0], new Bundle[0], 0L);
                        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
                        break;
                    default:
                        System.out.println("unknown line");
                }
                // Running the main looper's queued work after each line lets posted replies and
                // events print before the next line's echo.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Once the script file is exhausted, the activity is taken down through pause, stop and
        // destroy.
        controller.pause().stop().destroy();
    }

    private static void printReply(ByteBuffer reply) {
        // A null reply buffer means no handler answered, and it is printed as not implemented.
        // Otherwise the envelope decodes to a value or throws a FlutterException carrying the
        // error code.
        if (reply == null) {
            System.out.println("not implemented");
            return;
        }
        try {
            System.out.println("reply: " + METHODS.decodeEnvelope(reply));
        } catch (FlutterException e) {
            System.out.println("error: " + e.code + " " + e.getMessage());
        }
    }

    /** The RTC plug-in's codec where it is built in, else the standard one. */
    private static StandardMessageCodec messageCodec() {
        try {
            // The codec is looked up by reflection, so when app.messages.PigeonCodec or its
            // INSTANCE field is absent, the standard codec is used.
            return (StandardMessageCodec) Class.forName("app.messages.PigeonCodec").getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            return StandardMessageCodec.INSTANCE;
        }
    }

    /**
     * Turns org.json values into the maps, lists and plain values the Flutter codecs can encode,
     * recursing through objects and arrays. LinkedHashMap keeps keys in the order the JSONObject
     * iterates them, and JSONObject.NULL becomes null.
     */
    private static Object json(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(json(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static byte[] hex(String text) {
        // Two hex digits make one byte, so 04A17F gives 0x04, 0xA1, 0x7F. Because length/2 rounds
        // down, an odd trailing digit is dropped, and the cast stores values above 7F as negative
        // bytes.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
