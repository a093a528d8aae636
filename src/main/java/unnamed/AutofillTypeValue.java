/*
 * Wraps a single int autofill type as a value object whose equality, hash and text depend only on
 * that int.
 */
package unnamed;

public final class AutofillTypeValue {
    public final int autofillType;

    public AutofillTypeValue(int autofillType) {
        this.autofillType = autofillType;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof AutofillTypeValue) {
            int other = ((AutofillTypeValue) object).autofillType;
            // Two instances are equal exactly when their int values match, which keeps equals
            // consistent with hashCode.
            if (this.autofillType == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.autofillType);
    }

    @Override
    public final String toString() {
        return Utils.concatWithInt(this.autofillType, "AndroidContentDataType(androidAutofillType=", ")");
    }
}
