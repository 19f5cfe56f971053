// Stand-in for the Flutter engine's ActivityPluginBinding: the activity a plug-in is attached to.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/**
 * Unlike the engine's binding, it offers no way to add result or permission listeners.
 */
public interface ActivityPluginBinding {
    Activity getActivity();
}
