/*
 * Completes a pending task with the outcome of a chunk file descriptor request. The base handling
 * always runs first; only when variant is 1 is the task then given the ParcelFileDescriptor stored
 * under "chunk_file_descriptor".
 */
package app.assetpacks;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import app.tasks.TaskCompletion;

public final class ChunkFileDescriptorCallback extends ServiceCallbackStub {
    public final int variant;

    public ChunkFileDescriptorCallback(AssetPackService service, TaskCompletion callback, int variant) {
        super(service, callback);
        this.variant = variant;
    }

    @Override
    public void onGetChunkFileDescriptor(Bundle bundle, Bundle extras) {
        // Every other variant value falls to the default branch, which does the base handling
        // only.
        switch (variant) {
            case 1:
                super.onGetChunkFileDescriptor(bundle, extras);
                ParcelFileDescriptor fd = (ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor");
                callback.setResult(fd);
                break;
            default:
                super.onGetChunkFileDescriptor(bundle, extras);
                break;
        }
    }
}
