/*
 * Host keeps the context, and each systemClipboard call looks up the clipboard service again and
 * casts it to ClipboardManager; nothing is cached.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

/** The platform clipboard of a context (AndroidClipboard). */
public final class AndroidClipboardAccess {
    public final Host host;

    public AndroidClipboardAccess(Context context) {
        this.host = new Host(context);
    }

    public static final class Host {
        private final Context context;

        Host(Context context) {
            this.context = context;
        }

        public ClipboardManager systemClipboard() {
            return (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }
}
