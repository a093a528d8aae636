/*
 * Callback for a future's outcome: onSuccess gets the result and onFailure gets the cause.
 */
package unnamed;

/** Told how a future ended (Guava's FutureCallback). */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable cause);
}
