/*
 * Wraps a failed result for a ResultCallback. The static showMessage writes an error text into a
 * StateCell.
 */
package unnamed;

/** A failed result (ResultDispatchCoroutine); showMessage puts a German error message into an error state. */
public final class ErrorState {
    /** A failed result handed to a ResultCallback. */
    public final Object result;

    public ErrorState(Object result) {
        this.result = result;
    }

    /**
     * Concatenates with no separator: prefix "A: " and message "B" store "A: B" as the holder's
     * value.
     */
    public static void showMessage(String prefix, String message, StateCell holder) {
        holder.setValue(prefix + message);
    }
}
