/*
 * initialize keeps the Application in a static field, which is null until the first call; a later
 * call replaces it.
 */
package unnamed;

import android.app.Application;

/**
 * Process start-up of the app, called by LitDropApplication.onCreate.
 */
public final class AppInitializer {
    public static Application application;

    private AppInitializer() {
    }

    public static void initialize(Application app) {
        application = app;
    }
}
