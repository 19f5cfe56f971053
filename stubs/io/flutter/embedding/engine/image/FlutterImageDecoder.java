// Stand-in for the Flutter engine's image decoder: only the header callback type its callers implement.
package io.flutter.embedding.engine.image;

public final class FlutterImageDecoder {

    public interface HeaderListener {
        void onImageHeader(int width, int height);
    }
}
