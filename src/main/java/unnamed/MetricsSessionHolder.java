/*
 * Pairs a tag with a holder whose Y is set to LogSessionId.LOG_SESSION_ID_NONE on Android S and
 * above, and leaves the holder null on older versions. getSessionId is synchronized and reads Y
 * back.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class MetricsSessionHolder {
    public static final MetricsSessionHolder PRELOAD;
    public final String tag;
    public final sd1 session;
    public MetricsSessionHolder(String tag) {
        this.tag = tag;
        sd1 holder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            holder = new sd1(17);
            holder.Y = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            holder = null;
        }
        this.session = holder;
    }
    public final synchronized LogSessionId getSessionId() {
        sd1 holder = this.session;
        // Below S the holder is null, so this call throws NullPointerException instead of
        // returning null.
        holder.getClass();
        return (LogSessionId) holder.Y;
    }
    static {
        new MetricsSessionHolder("");
        PRELOAD = new MetricsSessionHolder("preload");
    }
}
