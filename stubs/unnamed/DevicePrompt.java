package unnamed;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the platform's biometric / device-credential prompt (BiometricPrompt with
 * BIOMETRIC_WEAK | DEVICE_CREDENTIAL), which cannot be shown under Robolectric. It answers on the
 * main looper as the run or test sets it: it succeeds unless {@link #error} (or the system property
 * litdrop.unlock.error) holds a message, which it reports as a cancelled prompt.
 */
public final class DevicePrompt {
    public static volatile String error = System.getProperty("litdrop.unlock.error");
    public static volatile int shown;

    private DevicePrompt() {
    }

    public static void authenticate(Activity activity, CharSequence title, BiometricPrompt.AuthenticationCallback callback) {
        shown++;
        String failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure == null) {
                // The stub passes a null result where the platform prompt passes an
                // AuthenticationResult.
                callback.onAuthenticationSucceeded(null);
            } else {
                callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, failure);
            }
        });
    }
}
