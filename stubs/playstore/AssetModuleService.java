// Stand-in for the Play Store's asset-module binder service: reads each call the proxy makes and answers through the callback binder it was handed.
package playstore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public final class AssetModuleService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";
    public static final String CALLBACK = "com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback";
    public static final int TRANSFERRING = 3;
    public static final int COMPLETED = 4;
    public static final int FAILED = 5;
    public static final int CANCELED = 6;
    public static final int INVALID_REQUEST = -3;

    /** Downloaded chunks, as chunkDir/sessionId/module/slice/chunk. */
    public final File chunkDir;
    /** Session states by id: session_id, module_name, status. */
    public final TreeMap<Integer, Bundle> sessions = new TreeMap<>();
    /** Every call received: code, package_name, and its request bundle or module list. */
    public final ArrayList<Bundle> calls = new ArrayList<>();

    /**
     * Sessions exist only when the caller puts them into sessions, and no pack is ever downloaded
     * here, unlike the Play Store's service, which fetches the packs it is asked for.
     */
    public AssetModuleService(File chunkDir) {
        this.chunkDir = chunkDir;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 5 && code != 6 && code != 7 && code != 9 && code != 11 && code != 14) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Bundle call = new Bundle();
        call.putInt("code", code);
        call.putString("package_name", data.readString());
        calls.add(call);
        if (code == 14) {
            ArrayList<Bundle> modules = data.createTypedArrayList(Bundle.CREATOR);
            readBundle(data);
            call.putParcelableArrayList("modules", modules);
            for (Bundle module : modules) {
                for (Bundle state : sessions.values()) {
                    if (module.getString("module_name").equals(state.getString("module_name"))) {
                        state.putInt("status", CANCELED);
                    }
                }
            }
            answer(data.readStrongBinder(), 15, new Bundle());
            return true;
        }
        Bundle request = readBundle(data);
        call.putBundle("request", request);
        if (code == 5) {
            Map versions = (Map) request.getSerializable("pack_versions");
            ArrayList<Bundle> states = new ArrayList<>();
            for (Bundle state : sessions.values()) {
                if (versions.containsKey(state.getString("module_name"))) {
                    states.add(state);
                }
            }
            IBinder callback = data.readStrongBinder();
            Parcel out = Parcel.obtain();
            out.writeInterfaceToken(CALLBACK);
            out.writeTypedList(states);
            send(callback, 5, out);
            return true;
        }
        readBundle(data);
        IBinder callback = data.readStrongBinder();
        Bundle state = sessions.get(request.getInt("session_id"));
        if (state == null) {
            Bundle error = new Bundle();
            error.putInt("error_code", INVALID_REQUEST);
            answer(callback, 7, error);
            return true;
        }
        switch (code) {
            case 6:
                state.putInt("status", TRANSFERRING);
                answer(callback, 6, request, new Bundle());
                return true;
            case 7:
                state.putInt("status", COMPLETED);
                answer(callback, 8, request, new Bundle());
                return true;
            case 9:
                state.putInt("status", FAILED);
                answer(callback, 10, request, new Bundle());
                return true;
            default:
                File chunk = new File(chunkDir, request.getInt("session_id") + "/" + request.getString("module_name") + "/" + request.getString("slice_id") + "/" + request.getInt("chunk_number"));
                Bundle result = new Bundle();
                // The callback gets its own copy of the descriptor; this side closes the one it opened.
                try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(chunk, ParcelFileDescriptor.MODE_READ_ONLY)) {
                    result.putParcelable("chunk_file_descriptor", descriptor);
                    answer(callback, 12, result, new Bundle());
                } catch (IOException e) {
                    result.putInt("error_code", INVALID_REQUEST);
                    answer(callback, 7, result);
                }
                return true;
        }
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
    }

    private static void answer(IBinder callback, int code, Bundle... bundles) throws RemoteException {
        Parcel out = Parcel.obtain();
        out.writeInterfaceToken(CALLBACK);
        for (Bundle bundle : bundles) {
            out.writeInt(1);
            bundle.writeToParcel(out, 0);
        }
        send(callback, code, out);
    }

    private static void send(IBinder callback, int code, Parcel out) throws RemoteException {
        try {
            callback.transact(code, out, null, IBinder.FLAG_ONEWAY);
        } finally {
            out.recycle();
        }
    }
}
