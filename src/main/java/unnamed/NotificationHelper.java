/*
 * Looks up the system NotificationManager once, at construction, and keeps it for later use.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The system's notification settings for the app (NotificationManagerCompat). */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
