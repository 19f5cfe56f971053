/*
 * Adds three new plug-in instances to the engine's registry: ChannelPlugin first, then
 * RtcEngineImpl, then AliyunOneTapLoginPlugin.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the app's plug-ins with the engine, as Flutter's generated registrant does. */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    /**
     * Each call creates new instances instead of reusing earlier ones.
     */
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new plugin.ChannelPlugin());
        flutterEngine.getPlugins().add(new app.messages.RtcEngineImpl());
        flutterEngine.getPlugins().add(new raltelor.AliyunOneTapLoginPlugin());
    }
}
