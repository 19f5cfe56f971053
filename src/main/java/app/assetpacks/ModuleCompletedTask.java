package app.assetpacks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.AbstractTask;
import app.core.Service;
import app.core.ServiceProxy;
import app.tasks.TaskCompletion;

/**
 * Tells the remote service that a module of a session finished. A RemoteException is logged and
 * fails callback.
 */
public final class ModuleCompletedTask extends AbstractTask {
    public final AssetPackService assetPackService;

    public final int sessionId;

    public final String module;

    public final TaskCompletion callback;

    public final int retriesLeft;

    /**
     * The first completion goes to the superclass and the second to the callback stub. retriesLeft
     * is passed on unchanged.
     */
    public ModuleCompletedTask(AssetPackService assetPackService, TaskCompletion completion, int sessionId, String module, TaskCompletion callback, int retriesLeft) {
        super(completion);
        this.assetPackService = assetPackService;
        this.sessionId = sessionId;
        this.module = module;
        this.callback = callback;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void execute() {
        try {
            Service service = (Service) this.assetPackService.serviceManager.connection;
            String packageName = this.assetPackService.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.module);
            Bundle metadata = AssetPackService.createBundle();
            // Unlike the ChunkFileDescriptorCallback used by the other notifications, this stub also
            // receives the session id, module name and retries left.
            ModuleCompletedCallback stub = new ModuleCompletedCallback(this.assetPackService, this.callback, this.sessionId, this.module, this.retriesLeft);
            ServiceProxy proxy = (ServiceProxy) service;
            Parcel parcel = proxy.obtainAndWriteInterfaceToken();
            parcel.writeString(packageName);
            // A non-null marker precedes each parcelable argument
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            // The metadata bundle gets its own marker. The request bundle must be written before it and
            // the stub after it.
            parcel.writeInt(1);
            metadata.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(stub);
            proxy.transactOneway(parcel, 7);
        } catch (RemoteException e1) {
            AssetPackService.LOGGER.error(e1, "notifyModuleCompleted");
            this.callback.setException(new RuntimeException(e1));
        }
    }
}
