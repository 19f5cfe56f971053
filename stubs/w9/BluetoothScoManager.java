// Stand-in for the Bluetooth SCO audio manager: turns SCO on and calls back when the system reports it connected.
package w9;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class BluetoothScoManager extends BroadcastReceiver {
    public final Context context;
    public final AudioManager audioManager;
    public Object pendingCallback;
    public e2.ScoDeviceCallback deviceCallback;
    public boolean receiverRegistered;
    public boolean scoRequested;

    public BluetoothScoManager(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void start(u3.ScoCallbackAdapter callback) {
        pendingCallback = callback;
        deviceCallback = new e2.ScoDeviceCallback();
        audioManager.registerAudioDeviceCallback(deviceCallback, null);
        context.registerReceiver(this, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
        receiverRegistered = true;
        scoRequested = true;
        audioManager.setBluetoothScoOn(true);
    }

    public void stop() {
        audioManager.setBluetoothScoOn(false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (pendingCallback != null && intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
            u3.ScoCallbackAdapter callback = (u3.ScoCallbackAdapter) pendingCallback;
            pendingCallback = null;
            callback.a();
        }
    }
}
