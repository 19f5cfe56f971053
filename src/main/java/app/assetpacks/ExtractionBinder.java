/*
 * Binder that keeps a reference to the ExtractionForegroundService passed to its constructor.
 */
package app.assetpacks;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionBinder extends Binder {
    public final ExtractionForegroundService service;

    public ExtractionBinder(ExtractionForegroundService service) {
        this.service = service;
    }
}
