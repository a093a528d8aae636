/*
 * Success carries no detail, and errors carry the platform's code and message.
 */
package unnamed;

/** Gets the answers of the platform's unlock prompt. */
public interface BiometricCallbackHost {
    void onAuthenticationSucceeded();

    void onAuthenticationError(int errorCode, CharSequence message);

    /** One attempt was not recognised; the prompt stays open for another. */
    void onAuthenticationFailed();
}
