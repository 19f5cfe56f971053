/*
 * Immutable pair of the file to be saved and the Flutter result callback still waiting for its
 * answer; equality and hashing use both fields.
 */
package gallery;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

/**
 * Pending legacy save request holding source file and the result callback.
 */
public final class PendingLegacySave {
    public final File source;
    public final MethodChannel.Result result;

    public PendingLegacySave(File file, MethodChannel.Result result) {
        this.source = file;
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PendingLegacySave) {
                PendingLegacySave that = (PendingLegacySave)other;
                // Both fields must be non-null, because equals and hashCode call methods on them
                // directly.
                if (this.source.equals(that.source) && this.result.equals(that.result)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result1 = this.source.hashCode();
        // Combines the two hashes as 31*source+result, which matches the two fields that equals
        // compares.
        result1 = result1 * 31 + this.result.hashCode();
        return result1;
    }

    @Override
    public String toString() {
        return "PendingLegacySave(source=" + this.source + ", result=" + this.result + ')';
    }
}
