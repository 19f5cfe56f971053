/*
 * Immutable pairing of a split's name with its file, set once by the constructor.
 */
package app.nativelib;

import java.io.File;

/**
 * A split of the app: its name and its APK file.
 */
public final class SplitApk {
    public final String splitName;
    public final File apkFile;

    public SplitApk(String splitName, File apkFile) {
        this.splitName = splitName;
        this.apkFile = apkFile;
    }
}
