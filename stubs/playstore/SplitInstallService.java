// Stand-in for the Play Store's split-install binder service: takes deferred uninstalls of installed modules and answers through the callback binder it was handed.
package playstore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;

public final class SplitInstallService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.splitinstall.protocol.ISplitInstallService";
    public static final String CALLBACK = "com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback";
    public static final int MODULE_UNAVAILABLE = -2;

    public final HashSet<String> installed = new HashSet<>();
    public final HashSet<String> deferredUninstalls = new HashSet<>();
    /** Version code sent with the last call. */
    public int playcoreVersionCode;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 7) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        data.readString();
        ArrayList<Bundle> modules = data.createTypedArrayList(Bundle.CREATOR);
        playcoreVersionCode = data.readInt() == 0 ? 0 : Bundle.CREATOR.createFromParcel(data).getInt("playcore_version_code");
        IBinder callback = data.readStrongBinder();
        ArrayList<String> names = new ArrayList<>();
        for (Bundle module : modules) {
            names.add(module.getString("module_name"));
        }
        Bundle answer = new Bundle();
        int answerCode = 8;
        if (installed.containsAll(names)) {
            // Names are only recorded, and nothing is uninstalled later, unlike the Play Store,
            // which removes deferred modules afterwards.
            deferredUninstalls.addAll(names);
        } else {
            answer.putInt("error_code", MODULE_UNAVAILABLE);
            answerCode = 6;
        }
        Parcel out = Parcel.obtain();
        try {
            out.writeInterfaceToken(CALLBACK);
            out.writeInt(1);
            answer.writeToParcel(out, 0);
            callback.transact(answerCode, out, null, IBinder.FLAG_ONEWAY);
        } finally {
            out.recycle();
        }
        return true;
    }
}
