/*
 * Holds one int that selects the function; the object itself has no behaviour.
 */
package unnamed;

/** A transform function; kind picks which. */
public final class Transform {
    public final int kind;

    public Transform(int kind) {
        this.kind = kind;
    }
}
