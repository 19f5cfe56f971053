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
  public final AssetPackService session;
  
  public final int sessionId;
  
  public final String module;

  public final TaskCompletion callback;
  
  public final int moduleIndex;
  
  /**
   * The first completion goes to the superclass and the second to the callback stub. paramInt2 is
   * kept as moduleIndex and passed on unchanged.
   */
  public ModuleCompletedTask(AssetPackService paramSessionManager, TaskCompletion paramTaskCompletionSource1, int paramInt1, String paramString, TaskCompletion paramTaskCompletionSource2, int paramInt2) {
    super(paramTaskCompletionSource1);
    this.session = paramSessionManager;
    this.sessionId = paramInt1;
    this.module = paramString;
    this.callback = paramTaskCompletionSource2;
    this.moduleIndex = paramInt2;
  }
  
  @Override
  public final void execute() {
    AssetPackService sessionManager = this.session;
    try {
      Service service = (Service) sessionManager.serviceManager.connection;
      String packageName = sessionManager.packageName;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", this.sessionId);
      bundle.putString("module_name", this.module);
      Bundle metadata = AssetPackService.createBundle();
      // Unlike the CallbackStub used by the other notifications, this stub also receives the
      // session id, module name and index.
      ModuleCompletedCallback stub = new ModuleCompletedCallback(sessionManager, this.callback, this.sessionId, this.module, this.moduleIndex);
      com.google.android.gms.internal.play_billing.d_2 proxy = (ServiceProxy) service;
      Parcel parcel = proxy.a();
      parcel.writeString(packageName);
      // A non-null marker precedes each parcelable argument
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
      // The metadata bundle gets its own marker. The request bundle must be written before it and
      // the stub after it.
      parcel.writeInt(1);
      metadata.writeToParcel(parcel, 0);
      parcel.writeStrongBinder(stub);
      proxy.b(parcel, 7);
    } catch (RemoteException e1) {
      AssetPackService.LOGGER.error(e1, "notifyModuleCompleted");
      this.callback.setException(new RuntimeException(e1));
    } 
  }
}
