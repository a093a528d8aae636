/*
 * Plays two roles chosen by constructor: with FragmentHostCallbacks it forwards to the fragment
 * manager, and with the activity it runs an unlock prompt and relays the outcome. kind is stored
 * but never checked, so a method used with the wrong host throws ClassCastException.
 */
package unnamed;

import de.mellevex.litdrop.MainActivity;

import java.util.function.Consumer;

/**
 * Kind 29: the activity's fragment controller over its host callbacks. Kind 9: the device unlock
 * (biometric or device credential) of the activity through the platform prompt.
 */
public final class HostController implements BiometricCallbackHost {
    public final int kind;
    public final Object host;
    /**
     * Set by authenticate; the callback object made from this controller calls back through these
     * fields, so a second authenticate replaces the first call's callbacks.
     */
    private Runnable onSuccess;
    private Consumer<CharSequence> onError;

    public HostController(int kind, FragmentHostCallbacks host) {
        this.kind = kind;
        this.host = host;
    }

    public HostController(int kind, MainActivity activity) {
        this.kind = kind;
        this.host = activity;
    }

    public final void attachHost() {
        FragmentHostCallbacks callbacks = (FragmentHostCallbacks) host;
        callbacks.fragmentManager.attachController(callbacks, null);
    }

    public final void noteStateNotSaved() {
        ((FragmentHostCallbacks) host).fragmentManager.noteStateNotSaved();
    }

    /** Shows the unlock prompt; exactly one of the callbacks runs, on the main thread, when it closes. */
    public final void authenticate(Runnable onSuccess, Consumer<CharSequence> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        DevicePrompt.authenticate((MainActivity) host, "LitDrop entsperren", BiometricCallbacks.create(this));
    }

    @Override
    public void onAuthenticationSucceeded() {
        onSuccess.run();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence message) {
        onError.accept(message);
    }

    /**
     * A failed attempt runs neither callback; only success or error reach the caller.
     */
    @Override
    public void onAuthenticationFailed() {
    }
}
