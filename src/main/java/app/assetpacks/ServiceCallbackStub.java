/*
 * Decodes incoming binder transactions for an asset-module or split-install callback and routes
 * each code to handling that releases the waiting task from the owner's registry and logs the
 * event. dispatchTransaction picks the code table from type, reads each argument from the Parcel
 * in payload order, then either handles the code inline or calls an overridable hook such as
 * onError, onGetChunkFileDescriptor or onKeepAlive that subclasses replace to complete the task.
 * The owner supplies the serviceManager or keepAliveManager and its static LOGGER, and the
 * callback is the key those registries remove. Codes outside a table return false.
 */
package app.assetpacks;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import internal.ParcelUtils;
import tasks.DeferredUninstaller;
import splitinstall.InstallServiceException;
import app.tasks.TaskCompletion;

/**
 * One stub serves two callback interfaces. When type is 0, owner is an AssetPackService and the
 * first code table applies; otherwise owner is a DeferredUninstaller and the second table applies.
 * The owner casts depend on this pairing.
 */
public abstract class ServiceCallbackStub extends com.google.android.gms.internal.play_billing.BaseStub implements IInterface {
    /**
     * Held as Object because its class depends on which constructor ran; every cast below assumes
     * the type pairing, so a mismatch fails with ClassCastException at dispatch.
     */
    public final Object owner;
    /**
     * The same completion object is removed from a task registry by every handler, and in this
     * class only onError and split-install code 6 complete it, both with an exception.
     */
    public final TaskCompletion callback;
    // 0 = asset module service callback, 1 = split install service callback
    public final int type;

    /**
     * Split-install variant: type 1 sends every transaction to the default branch of
     * dispatchTransaction.
     */
    public ServiceCallbackStub(DeferredUninstaller deferred, TaskCompletion callback) {
        // This descriptor names the split-install callback interface that the second code table
        // decodes.
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback", 3);
        type = 1;
        owner = deferred;
        this.callback = callback;
    }

    /**
     * Asset-module variant: type 0 selects the asset-module code table in
     * dispatchTransaction.
     */
    public ServiceCallbackStub(AssetPackService service, TaskCompletion callback) {
        // This descriptor names the asset-module callback interface that the first code table
        // decodes.
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback", 3);
        type = 0;
        owner = service;
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(Parcel in, int code) {
        // The table is chosen before any read from the Parcel, since the same code means different
        // payloads in the two interfaces; code 2, for instance, is onStartDownload in one and
        // onStartInstall in the other.
        switch (type) {
            case 0:
                AssetPackService service = (AssetPackService) owner;
                TaskCompletion callback = this.callback;
                switch (code) {
                    // Most codes only release the task from serviceManager and log. They neither
                    // set a result nor fail the callback, so completion is left to overrides or
                    // other code.
                    case 2:
                        // Each case reads its arguments in the exact order they were written, here
                        // an int then a Bundle; skipping or reordering a read would shift every
                        // value that follows.
                        int startDownload_sessionId = in.readInt();
                        Bundle startAppsDownload_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        // Only the registration is dropped here; the session id is used for the
                        // log alone.
                        service.serviceManager.removeTask(callback);
                        AssetPackService.LOGGER.info("onStartDownload(%d)", startDownload_sessionId);
                        return true;
                    case 3:
                        int cancelDownload_sessionId = in.readInt();
                        Bundle cancelDownload_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        service.serviceManager.removeTask(callback);
                        AssetPackService.LOGGER.info("onCancelDownload(%d)", cancelDownload_sessionId);
                        return true;
                    case 4:
                        int getSession_sessionId = in.readInt();
                        Bundle getSession_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        service.serviceManager.removeTask(callback);
                        AssetPackService.LOGGER.info("onGetSession(%d)", getSession_sessionId);
                        return true;
                    case 5:
                        // Code 5 carries a typed list of Bundles rather than a session id and a
                        // bundle.
                        onGetSessionStates(in.createTypedArrayList(Bundle.CREATOR));
                        return true;
                    case 6:
                        // Both bundles are read in order even where only the first is logged,
                        // which keeps the Parcel position consistent with the payload.
                        Bundle notifyChunkTransferred_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        Bundle notifyChunkTransferred_extraBundle = (Bundle) ParcelUtils.readParcelable(in);
                        service.serviceManager.removeTask(callback);
                        // Expects the first bundle to be non-null and to hold module_name,
                        // slice_id, chunk_number and session_id.
                        AssetPackService.LOGGER.info("onNotifyChunkTransferred(%s, %s, %d, session=%d)", notifyChunkTransferred_bundle.getString("module_name"), notifyChunkTransferred_bundle.getString("slice_id"), notifyChunkTransferred_bundle.getInt("chunk_number"), notifyChunkTransferred_bundle.getInt("session_id"));
                        return true;
                    case 7:
                        // Code 7 carries just one bundle, read before the overridable error
                        // handling runs.
                        Bundle onError_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        // Dispatches to an overridable method. ModuleCompletedCallback replaces
                        // this handling with a retry.
                        onError(onError_bundle);
                        return true;
                    case 8:
                        Bundle notifyModuleCompleted_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        Bundle notifyModuleCompleted_extraBundle = (Bundle) ParcelUtils.readParcelable(in);
                        service.serviceManager.removeTask(callback);
                        // Like code 6, this reads module_name and session_id from the first bundle
                        // and expects it to be non-null.
                        AssetPackService.LOGGER.info("onNotifyModuleCompleted(%s, sessionId=%d)", notifyModuleCompleted_bundle.getString("module_name"), notifyModuleCompleted_bundle.getInt("session_id"));
                        return true;
                    case 10:
                        Bundle notifySessionFailed_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        Bundle notifySessionFailed_extraBundle = (Bundle) ParcelUtils.readParcelable(in);
                        service.serviceManager.removeTask(callback);
                        AssetPackService.LOGGER.info("onNotifySessionFailed(%d)", notifySessionFailed_bundle.getInt("session_id"));
                        return true;
                    case 11:
                        Bundle keepAlive_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        Bundle keepAlive_extraBundle = (Bundle) ParcelUtils.readParcelable(in);
                        // Keep-alive releases the task from keepAliveManager, not from
                        // serviceManager.
                        onKeepAlive(keepAlive_bundle, keepAlive_extraBundle);
                        return true;
                    case 12:
                        Bundle chunkFileDescriptor_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        Bundle chunkFileDescriptor_extraBundle = (Bundle) ParcelUtils.readParcelable(in);
                        // Overridable so that a subclass can complete the task with the returned
                        // descriptor.
                        onGetChunkFileDescriptor(chunkFileDescriptor_bundle, chunkFileDescriptor_extraBundle);
                        return true;
                    case 13:
                        Bundle requestDownloadInfo_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        Bundle requestDownloadInfo_extraBundle = (Bundle) ParcelUtils.readParcelable(in);
                        // Codes 13 and 14 read two bundles and log a fixed message without using
                        // either.
                        service.serviceManager.removeTask(callback);
                        AssetPackService.LOGGER.info("onRequestDownloadInfo()");
                        return true;
                    case 14:
                        Bundle removeModule_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        Bundle removeModule_extraBundle = (Bundle) ParcelUtils.readParcelable(in);
                        service.serviceManager.removeTask(callback);
                        AssetPackService.LOGGER.info("onRemoveModule()");
                        return true;
                    case 15:
                        // Unlike codes 13 and 14, code 15 carries a single bundle, so only one is
                        // read.
                        Bundle cancelDownloads_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        service.serviceManager.removeTask(callback);
                        AssetPackService.LOGGER.info("onCancelDownloads()");
                        return true;
                    // Codes 0, 1 and 9, negative codes and codes above 15 have no case here and
                    // are reported as unhandled.
                    default:
                        return false;
                }
            // Any type other than 0 is handled as a split-install callback.
            default:
                // The constructors set type 1 only with a DeferredUninstaller owner, so this cast
                // holds for stubs built through them.
                DeferredUninstaller deferred = (DeferredUninstaller) owner;
                TaskCompletion callback2 = this.callback;
                switch (code) {
                    case 2:
                        int startInstall_sessionId = in.readInt();
                        Bundle bundle = (Bundle) ParcelUtils.readParcelable(in);
                        // Routed through an overridable hook, unlike codes 3 to 5, so a subclass
                        // can act on the install session id.
                        onStartInstall(startInstall_sessionId, bundle);
                        // Cases here break to the shared return true after the switch. Only the
                        // default case returns false.
                        break;
                    case 3:
                        int completeInstall_sessionId = in.readInt();
                        Bundle completeInstall_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        // Codes 3 to 5 release the task and log the session id inline, with no
                        // hook to override.
                        deferred.serviceManager.removeTask(callback2);
                        DeferredUninstaller.LOGGER.info("onCompleteInstall(%d)", completeInstall_sessionId);
                        break;
                    case 4:
                        int cancelInstall_sessionId = in.readInt();
                        Bundle cancelInstall_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        deferred.serviceManager.removeTask(callback2);
                        DeferredUninstaller.LOGGER.info("onCancelInstall(%d)", cancelInstall_sessionId);
                        break;
                    case 5:
                        int installSession_sessionId = in.readInt();
                        Bundle installSession_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        deferred.serviceManager.removeTask(callback2);
                        DeferredUninstaller.LOGGER.info("onGetSession(%d)", installSession_sessionId);
                        break;
                    case 6:
                        Bundle installError_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        deferred.serviceManager.removeTask(callback2);
                        // The error_code is read once and used both for the log and for the
                        // exception; a missing key yields 0 by Bundle's default.
                        int installError_errorCode = installError_bundle.getInt("error_code");
                        DeferredUninstaller.LOGGER.error("onError(%d)", installError_errorCode);
                        // In this table only error code 6 completes the callback, and it does so
                        // with an InstallServiceException.
                        callback2.setException(new InstallServiceException(installError_errorCode));
                        break;
                    case 7:
                        // The list is read and discarded only to consume the payload.
                        in.createTypedArrayList(Bundle.CREATOR);
                        deferred.serviceManager.removeTask(callback2);
                        DeferredUninstaller.LOGGER.info("onGetSessionStates");
                        break;
                    case 8:
                        Bundle deferredUninstall_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        // Code 8 goes through the onDeferredUninstall hook, which by default only
                        // releases the task and logs.
                        onDeferredUninstall(deferredUninstall_bundle);
                        break;
                    case 9:
                        Bundle deferredInstall_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        // Codes 9 to 13 each read one bundle, release the task and log a fixed
                        // message.
                        deferred.serviceManager.removeTask(callback2);
                        DeferredUninstaller.LOGGER.info("onDeferredInstall");
                        break;
                    case 10:
                        Bundle splitsForAppUpdate_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        deferred.serviceManager.removeTask(callback2);
                        DeferredUninstaller.LOGGER.info("onGetSplitsForAppUpdate");
                        break;
                    case 11:
                        Bundle completeInstallForAppUpdate_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        deferred.serviceManager.removeTask(callback2);
                        DeferredUninstaller.LOGGER.info("onCompleteInstallForAppUpdate");
                        break;
                    case 12:
                        Bundle deferredLanguageInstall_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        deferred.serviceManager.removeTask(callback2);
                        DeferredUninstaller.LOGGER.info("onDeferredLanguageInstall");
                        break;
                    case 13:
                        Bundle deferredLanguageUninstall_bundle = (Bundle) ParcelUtils.readParcelable(in);
                        deferred.serviceManager.removeTask(callback2);
                        DeferredUninstaller.LOGGER.info("onDeferredLanguageUninstall");
                        break;
                    // Codes 0 and 1, negative codes and codes above 13 fall here; this lone false
                    // return tells the caller the code was not handled.
                    default:
                        return false;
                }
                return true;
        }
    }

    /**
     * Releases the task before failing the callback with the bundle's error_code.
     */
    public void onError(Bundle bundle) {
        ((AssetPackService) this.owner).serviceManager.removeTask(this.callback);
        // Bundle.getInt returns 0 when error_code is absent, so such an error is reported with
        // code 0.
        int errorCode = bundle.getInt("error_code");
        AssetPackService.LOGGER.error("onError(%d)", errorCode);
        // Fails the task after it has already been released; ModuleCompletedCallback overrides
        // onError and retries instead of reaching this.
        this.callback.setException(new AssetModuleException(errorCode));
    }

    /**
     * Reached from asset-module code 12; the base releases the task without giving it a result,
     * and ChunkFileDescriptorCallback variant 1 calls this first and then sets the descriptor as
     * the result.
     */
    public void onGetChunkFileDescriptor(Bundle bundle, Bundle extras) {
        ((AssetPackService) this.owner).serviceManager.removeTask(this.callback);
        AssetPackService.LOGGER.info("onGetChunkFileDescriptor");
    }

    /**
     * Reached from split-install code 8; the DeferredUninstaller cast means it is meant for type-1
     * stubs only.
     */
    public void onDeferredUninstall(Bundle bundle) {
        ((DeferredUninstaller) this.owner).serviceManager.removeTask(this.callback);
        DeferredUninstaller.LOGGER.info("onDeferredUninstall");
    }

    /**
     * Reached from asset-module code 5 with the decoded list; the base ignores its contents and
     * only releases the task and logs.
     */
    public void onGetSessionStates(List sessionStates) {
        ((AssetPackService) this.owner).serviceManager.removeTask(this.callback);
        AssetPackService.LOGGER.info("onGetSessionStates");
    }

    /**
     * Uses keepAliveManager, matching the task's registration for keep-alive calls.
     */
    public void onKeepAlive(Bundle bundle, Bundle extras) {
        ((AssetPackService) this.owner).keepAliveManager.removeTask(this.callback);
        // A missing keep_alive key reads as false, Bundle.getBoolean's default, and the value is
        // only logged.
        boolean b = bundle.getBoolean("keep_alive");
        AssetPackService.LOGGER.info("onKeepAlive(%b)", Boolean.valueOf(b));
    }

    /**
     * Reached from split-install code 2 with the session id and the bundle read after it; the base
     * leaves extras unread.
     */
    public void onStartInstall(int sessionId, Bundle extras) {
        ((DeferredUninstaller) this.owner).serviceManager.removeTask(this.callback);
        DeferredUninstaller.LOGGER.info("onStartInstall(%d)", sessionId);
    }
}
