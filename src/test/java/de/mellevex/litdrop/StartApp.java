/*
 * Launches the app in Robolectric the way the phone does, by resolving the manifest's launcher
 * intent and building that activity. The activity is then drawn to a 1080×1920 PNG, and every
 * visible text is printed. The update server starts once per class in @BeforeClass, and the
 * backend starts inside the test; both are shut down in the finally block.
 */
package de.mellevex.litdrop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import server.DropBackendServer;
import server.UpdateServer;
import unnamed.AndroidKeyStoreProvider;

/**
 * The README's start command: the app as the phone starts it, from its manifest (the Application, then
 * the launcher activity), with the stand-in backend and update server running. Writes target/screen.png and prints the texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static UpdateServer updates;

    @BeforeClass
    public static void startUpdateServer() throws Exception {
        updates = UpdateServer.start();
    }

    @Test
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        DropBackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            System.out.println("Backend: " + app.getString(unnamed.R.string.cloudflare_worker_url));
            // getLaunchIntentForPackage resolves the activity the manifest marks as MAIN/LAUNCHER.
            // It returns null when there is none, and the next line then fails with a
            // NullPointerException.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> type =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, post-create, resume and visible
            // in one call.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
            // Runs any main-looper tasks posted during setup, so the drawn screen and the printed
            // texts include them.
            shadowOf(Looper.getMainLooper()).idle();
            View root = controller.get().getWindow().getDecorView();
            // The decor view is measured and laid out explicitly at the bitmap's own size, so
            // draw() fills exactly the 1080×1920 canvas.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality value of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Activity: " + type.getName() + " (screen: target/screen.png)");
            printTexts(root);
            // Finishes the activity lifecycle before the finally block shuts the servers down.
            controller.pause().stop().destroy();
        } finally {
            DropBackendServer.stop();
            updates.close();
        }
    }

    /**
     * Walks the view tree depth-first in child order. Each TextView prints its text, or its hint
     * when the text is empty; a view with neither prints nothing. Buttons and edit fields are
     * TextViews too, so they are included.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
