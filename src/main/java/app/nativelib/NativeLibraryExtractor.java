/*
 * Callback that receives a native library entry, a target file, and a flag saying whether that
 * file already exists.
 */
package app.nativelib;

import java.io.File;
import java.io.IOException;

public interface NativeLibraryExtractor {

    void extractNativeLibrary(NativeLibraryEntry library, File file, boolean exists) throws IOException;
}
