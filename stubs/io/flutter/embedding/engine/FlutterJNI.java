// Stand-in for the Flutter engine's FlutterJNI: keeps the image sizes that the native image generators would receive.
package io.flutter.embedding.engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlutterJNI {
    /** Decoded image size {width, height} by native image generator handle. */
    public static final Map<Long, int[]> imageHeaders = new ConcurrentHashMap<>();

    // The header callback: width, generator handle, height.
    public static void imageHeaderCallback(int width, long imageGenerator, int height) {
        imageHeaders.put(imageGenerator, new int[] {width, height});
    }
}
