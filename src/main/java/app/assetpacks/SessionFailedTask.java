/*
 * The request carries a Bundle with only the session id plus the shared metadata Bundle, and
 * callback is handed to a ChunkFileDescriptorCallback stub sent with the one-way request.
 */
package app.assetpacks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.AbstractTask;
import app.core.Service;
import app.core.ServiceProxy;
import app.tasks.TaskCompletion;

/**
 * Tells the remote service that a session failed. A RemoteException is logged and fails callback.
 */
public final class SessionFailedTask extends AbstractTask {
    public final AssetPackService assetPackService;

    public final int sessionId;

    public final TaskCompletion callback;

    public SessionFailedTask(AssetPackService assetPackService, TaskCompletion completion, int sessionId, TaskCompletion callback) {
        super(completion);
        this.assetPackService = assetPackService;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            Service service = (Service) this.assetPackService.serviceManager.connection;
            String packageName = this.assetPackService.packageName;
            Bundle bundle = new Bundle();
            // Only the session id is sent; no module, slice or chunk keys, unlike the chunk
            // notifications.
            bundle.putInt("session_id", this.sessionId);
            Bundle metadata = AssetPackService.createBundle();
            // ChunkFileDescriptorCallback receives 3 here, which separates this call from the chunk
            // and cancel calls that pass 0 to 2.
            ChunkFileDescriptorCallback stub = new ChunkFileDescriptorCallback(this.assetPackService, this.callback, 3);
            ServiceProxy proxy = (ServiceProxy) service;
            // Layout: package name, marker and session Bundle, marker and metadata Bundle, then
            // the stub binder, sent with code 9.
            Parcel parcel = proxy.obtainAndWriteInterfaceToken();
            parcel.writeString(packageName);
            // A non-null marker precedes each parcelable argument
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            metadata.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(stub);
            proxy.transactOneway(parcel, 9);
        } catch (RemoteException e1) {
            AssetPackService.LOGGER.error(e1, "notifySessionFailed");
            // Only callback is failed here; the completion passed to the superclass is not touched
            // by this method.
            this.callback.setException(new RuntimeException(e1));
        }
    }
}
