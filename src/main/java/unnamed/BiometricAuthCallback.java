/*
 * Forwards each of the platform prompt's three outcomes to the host, with exactly one host call
 * per outcome.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/** The platform prompt's callback, passed on to its host. */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final BiometricCallbackHost host;

    public BiometricAuthCallback(BiometricCallbackHost host) {
        this.host = host;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        host.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // The AuthenticationResult is not passed on; the host learns only that the unlock
        // succeeded.
        host.onAuthenticationSucceeded();
    }

    @Override
    public void onAuthenticationFailed() {
        host.onAuthenticationFailed();
    }
}
