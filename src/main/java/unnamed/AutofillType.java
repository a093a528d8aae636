/*
 * Two types are equal when their hints are equal, and the hash follows the hint, so equal types
 * hash alike.
 */
package unnamed;

/** An autofill content type: the platform hint it sets on a text field. */
public final class AutofillType {
    public final String hint;

    public AutofillType(String hint) {
        this.hint = hint;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AutofillType && ((AutofillType) other).hint.equals(this.hint);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if hint is null.
        return this.hint.hashCode();
    }
}
