/*
 * Callback given an open ZipFile and a HashSet of files, which may throw IOException.
 */
package app.nativelib;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

public interface ZipExtractionListener {
    void extractLibraries(ZipFile zipFile, HashSet files) throws IOException;
}
