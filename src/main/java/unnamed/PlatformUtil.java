/*
 * Holds static helpers; the private constructor keeps it from being instantiated.
 */
package unnamed;

import android.os.Build;

/** Platform helpers (Media3 Util). */
public final class PlatformUtil {
    /** Device, model, maker and SDK level, for logs. */
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }

    /** The value in base 36, the shortest form bundle keys use. */
    public static String intToStringMaxRadix(int value) {
        // For example, 35 gives "z" and 36 gives "10".
        return Integer.toString(value, Character.MAX_RADIX);
    }
}
