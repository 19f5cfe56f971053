// Stand-in for Play Core's extraction foreground service: binding clients get the service through an ExtractionBinder.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.assetpacks.ExtractionBinder;

public class ExtractionForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new ExtractionBinder(this);
    }
}
