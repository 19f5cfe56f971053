/*
 * Builds and sends one of two one-way requests about a single chunk, identified by session,
 * module, slice and chunk number. Both branches build the same request Bundle plus the shared
 * metadata Bundle from createBundle and pass callback to a ChunkFileDescriptorCallback stub. They
 * differ only in the stub's third argument, the transaction code and how a RemoteException is
 * logged. Either way, a RemoteException fails callback with a wrapping RuntimeException.
 */
package app.assetpacks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.AbstractTask;
import app.core.Service;
import app.core.ServiceProxy;
import app.tasks.TaskCompletion;

public final class ChunkTask extends AbstractTask {
    public final int kind;
    public final AssetPackService assetPackService;
    /**
     * sessionId, module, slice and chunk are copied unchanged into the request Bundle under
     * "session_id", "module_name", "slice_id" and "chunk_number".
     */
    public final int sessionId;
    public final String module;
    public final String slice;
    public final int chunk;
    public final TaskCompletion callback;
    /**
     * token goes to the superclass and callback is given to the stub.
     */
    public ChunkTask(AssetPackService assetPackService, TaskCompletion token, int sessionId, String module, String slice, int chunk, TaskCompletion callback, int kind) {
        super(token);
        this.kind = kind;
        this.assetPackService = assetPackService;
        this.sessionId = sessionId;
        this.module = module;
        this.slice = slice;
        this.chunk = chunk;
        this.callback = callback;
    }

    // kind 0 notifies a transferred chunk, any other kind requests the chunk's file descriptor
    @Override
    public final void execute() {
        switch (this.kind) {
            case 0x0: {
                try {
                    Service service = (Service) this.assetPackService.serviceManager.connection;
                    String packageName = this.assetPackService.packageName;
                    // The request Bundle is built fresh on every execute, so running the same task
                    // twice sends the same four values again.
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.module);
                    bundle.putString("slice_id", this.slice);
                    bundle.putInt("chunk_number", this.chunk);
                    Bundle metadata = AssetPackService.createBundle();
                    // The third ChunkFileDescriptorCallback argument differs per call: 2 here, 1 for
                    // descriptor requests, and 0 and 3 in other tasks.
                    ChunkFileDescriptorCallback stub = new ChunkFileDescriptorCallback(this.assetPackService, this.callback, 2);
                    ServiceProxy proxy = (ServiceProxy) service;
                    // Positional layout: package name, marker and request Bundle, marker and
                    // metadata Bundle, then the stub binder; the receiving side reads in this
                    // order.
                    Parcel parcel = proxy.obtainAndWriteInterfaceToken();
                    parcel.writeString(packageName);
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    metadata.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(stub);
                    // Code 6 separates this notification from the descriptor request, which reuses
                    // the same layout with code 11.
                    proxy.transactOneway(parcel, 6);
                } catch (RemoteException e2) {
                    AssetPackService.LOGGER.error(e2, "notifyChunkTransferred");
                    this.callback.setException(new RuntimeException(e2));
                }
                return;
            }
            default: {
                try {
                    Service service = (Service) this.assetPackService.serviceManager.connection;
                    String packageName = this.assetPackService.packageName;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.module);
                    bundle.putString("slice_id", this.slice);
                    bundle.putInt("chunk_number", this.chunk);
                    Bundle metadata = AssetPackService.createBundle();
                    ChunkFileDescriptorCallback stub = new ChunkFileDescriptorCallback(this.assetPackService, this.callback, 1);
                    ServiceProxy proxy = (ServiceProxy) service;
                    Parcel parcel = proxy.obtainAndWriteInterfaceToken();
                    parcel.writeString(packageName);
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeInt(1);
                    metadata.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(stub);
                    proxy.transactOneway(parcel, 11);
                } catch (RemoteException remoteException) {
                    // This branch logs a warning carrying the chunk's identifiers but not the
                    // exception itself; the exception still reaches callback on the next line.
                    AssetPackService.LOGGER.warning("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.module, this.slice, Integer.valueOf(this.chunk), Integer.valueOf(this.sessionId));
                    this.callback.setException(new RuntimeException(remoteException));
                }
                return;
            }
        }
    }
}
