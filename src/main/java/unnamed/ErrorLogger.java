/*
 * Extends the checks inherited from Invariants with a helper that throws NoSuchElementException
 * when there is no next element.
 */
package unnamed;

import java.util.NoSuchElementException;

/** The failed checks of the text field and the persistent vector: fail() (Invariants) and no next element. */
public class ErrorLogger extends Invariants {
    protected ErrorLogger() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
