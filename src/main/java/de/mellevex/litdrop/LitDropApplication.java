/*
 * Runs app-wide initialization when the Application is created; a RuntimeException during startup
 * is logged through ErrorLog instead of being thrown.
 */
package de.mellevex.litdrop;

import android.app.Application;

import unnamed.AppInitializer;
import unnamed.ErrorLog;

public final class LitDropApplication extends Application {
    @Override
    public void onCreate() {
        try {
            super.onCreate();
            AppInitializer.initialize(this);
        } catch (RuntimeException error) {
            ErrorLog.error("LitDrop konnte nicht initialisiert werden.", error);
        }
    }
}
