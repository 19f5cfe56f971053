/*
 * Sends one of three one-way binder requests, chosen by kind: cancelling downloads for a list of
 * module names, syncing packs from a map, or a deferred uninstall of a module list. The data and
 * extra objects are cast at run time to the types each branch expects. Each branch writes a Parcel
 * in a fixed positional order and hands callback to a binder stub sent with the request. A
 * RemoteException is logged and fails callback with a wrapping RuntimeException, and the
 * superclass completion is left to AbstractTask.
 */
package app.assetpacks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.AbstractTask;
import app.core.Service;
import app.core.ServiceProxy;
import app.core.UninstallService;
import app.core.UninstallServiceProxy;
import tasks.DeferredUninstaller;
import tasks.UninstallCallbackStub;
import app.tasks.TaskCompletion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AssetPackRunnable extends AbstractTask {
    public final int kind;
    /**
     * Untyped so one class can serve all branches: kind 0 expects an AssetPackService, kind 1 an
     * AssetPackService, and any other kind a DeferredUninstaller; a mismatch throws
     * ClassCastException inside execute.
     */
    public final Object data;
    /**
     * Kind 0 expects a List of String module names, kind 1 a HashMap, and any other kind an
     * ArrayList; like data, the type is only checked by the cast in execute.
     */
    public final Object extra;
    public final TaskCompletion callback;
    /**
     * completion goes to the superclass. callback is the completion handed to the remote callback
     * stub.
     */
    public AssetPackRunnable(Object data, TaskCompletion completion, Object extra, TaskCompletion callback, int kind) {
        super(completion);
        this.kind = kind;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
    }

    // kind selects the remote call: 0 cancels downloads, 1 syncs packs, anything else defers an uninstall
    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                AssetPackService assetPackService = (AssetPackService) this.data;
                List list = (List) this.extra;
                // Each module name becomes its own Bundle under "module_name", so ["a", "b"]
                // yields two Bundles in the same order; an empty list sends an empty typed list.
                ArrayList arrayList = new ArrayList(list.size());
                for (String str : (List<String>) list) {
                    Bundle bundle = new Bundle();
                    bundle.putString("module_name", str);
                    arrayList.add(bundle);
                }
                try {
                    Service service = (Service) assetPackService.serviceManager.connection;
                    String packageName = assetPackService.packageName;
                    Bundle metadata = AssetPackService.createBundle();
                    ChunkFileDescriptorCallback stub = new ChunkFileDescriptorCallback(assetPackService, this.callback, 0);
                    ServiceProxy proxy = (ServiceProxy) service;
                    // Parcel reading is positional, so the order package name, module Bundles,
                    // marker, metadata Bundle, stub binder must match what the receiving side
                    // reads.
                    Parcel parcel = proxy.obtainAndWriteInterfaceToken();
                    parcel.writeString(packageName);
                    parcel.writeTypedList(arrayList);
                    // A non-null marker precedes each parcelable argument
                    parcel.writeInt(1);
                    metadata.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(stub);
                    // Only a RemoteException is caught; any other exception thrown while building
                    // or sending leaves callback untouched.
                    proxy.transactOneway(parcel, 14);
                } catch (RemoteException e2) {
                    // The log shows the original name list, not the Bundles built from it.
                    AssetPackService.LOGGER.error(e2, "cancelDownloads(%s)", list);
                    this.callback.setException(new RuntimeException(e2));
                }
                return;
            }
            case 1: {
                AssetPackService assetPackService = (AssetPackService) this.data;
                try {
                    Service service = (Service) assetPackService.serviceManager.connection;
                    String packageName = assetPackService.packageName;
                    // The HashMap is turned into a single Bundle by createPacksBundle, so this
                    // request carries no module list, only that Bundle after the marker.
                    Bundle packsBundle = AssetPackService.createPacksBundle((HashMap) this.extra);
                    ProgressCallbackStub stub = new ProgressCallbackStub(assetPackService, this.callback, 0);
                    ServiceProxy proxy = (ServiceProxy) service;
                    Parcel parcel = proxy.obtainAndWriteInterfaceToken();
                    parcel.writeString(packageName);
                    parcel.writeInt(1);
                    packsBundle.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(stub);
                    proxy.transactOneway(parcel, 5);
                } catch (RemoteException remoteException) {
                    AssetPackService.LOGGER.error(remoteException, "syncPacks");
                    this.callback.setException(new RuntimeException(remoteException));
                }
                return;
            }
            default: {
                ArrayList list = (ArrayList) this.extra;
                DeferredUninstaller uninstaller = (DeferredUninstaller) this.data;
                try {
                    UninstallService service = (UninstallService) uninstaller.serviceManager.connection;
                    String packageName = uninstaller.packageName;
                    // The raw list is converted by buildModuleList before writeTypedList, unlike
                    // the cancel branch, which builds its Bundles inline.
                    ArrayList moduleList = DeferredUninstaller.buildModuleList(list);
                    Bundle bundle = new Bundle();
                    // This path builds its own Bundle with "playcore_version_code" instead of calling
                    // AssetPackService.createBundle().
                    bundle.putInt("playcore_version_code", 11003);
                    UninstallCallbackStub stub = new UninstallCallbackStub(uninstaller, this.callback, 0);
                    UninstallServiceProxy proxy = (UninstallServiceProxy) service;
                    Parcel parcel = proxy.obtainAndWriteInterfaceToken();
                    parcel.writeString(packageName);
                    parcel.writeTypedList(moduleList);
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(stub);
                    // Same layout as the cancel request (package name, typed list, marker, Bundle,
                    // stub), but sent through the uninstall proxy with code 7.
                    proxy.transactOneway(parcel, 7);
                } catch (RemoteException remoteException) {
                    DeferredUninstaller.LOGGER.error(remoteException, "deferredUninstall(%s)", list);
                    this.callback.setException(new RuntimeException(remoteException));
                }
                return;
            }
        }
    }
}
