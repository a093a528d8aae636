/*
 * create returns a new AutofillType on each call; nothing is cached.
 */
package unnamed;

public final class AutofillTypes {
    private AutofillTypes() {
    }

    public static AutofillType create(String hint) {
        return new AutofillType(hint);
    }
}
