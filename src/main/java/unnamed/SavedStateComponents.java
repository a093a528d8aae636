/*
 * Holds an int kind fixed at construction and has no behavior.
 */
package unnamed;

/** The lock a saved-state registry takes around its provider map (kind 6). */
public final class SavedStateComponents {
    public final int kind;

    public SavedStateComponents(int kind) {
        this.kind = kind;
    }
}
