/*
 * Pairs a library's name with the zip entry that stores it; both fields are final and set only by
 * the constructor.
 */
package app.nativelib;

import java.util.zip.ZipEntry;

/**
 * A native library in a split APK: its name and its zip entry.
 */
public final class NativeLibraryEntry {
    public final String libraryName;
    public final ZipEntry zipEntry;

    public NativeLibraryEntry(String libraryName, ZipEntry zipEntry) {
        this.libraryName = libraryName;
        this.zipEntry = zipEntry;
    }
}
