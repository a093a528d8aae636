/*
 * Keeps a reference to a focus node, typed only as Object.
 */
package unnamed;

/** Holds the focus target whose state a bound reference reads. */
public final class FocusSource {
    public final Object focusNode;

    public FocusSource(Object focusNode) {
        this.focusNode = focusNode;
    }
}
