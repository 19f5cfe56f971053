// Stand-in for the Bluetooth SCO audio manager: turns SCO on and calls back when the system reports it connected.
package w9;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class BluetoothScoManager extends BroadcastReceiver {
    public final Context a;
    public final AudioManager c;
    public Object d;
    public e2.ScoDeviceCallback f;
    public boolean g;
    public boolean h;

    public BluetoothScoManager(Context context) {
        this.a = context;
        this.c = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void a(u3.ScoCallbackAdapter callback) {
        d = callback;
        f = new e2.ScoDeviceCallback();
        c.registerAudioDeviceCallback(f, null);
        a.registerReceiver(this, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
        g = true;
        h = true;
        c.setBluetoothScoOn(true);
    }

    public void b() {
        c.setBluetoothScoOn(false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (d != null && intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
            u3.ScoCallbackAdapter callback = (u3.ScoCallbackAdapter) d;
            d = null;
            callback.a();
        }
    }
}
