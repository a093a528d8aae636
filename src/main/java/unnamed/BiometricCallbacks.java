/*
 * Factory returning a BiometricAuthCallback bound to the given host, for use as a prompt callback.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricCallbacks {

    public static BiometricPrompt.AuthenticationCallback create(BiometricCallbackHost host) {
        return new BiometricAuthCallback(host);
    }
}
