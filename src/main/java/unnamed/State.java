/*
 * The base of all states; code is fixed at construction.
 */
package unnamed;

/** A state carrying a code. */
public abstract class State {
    public final int code;

    public State(int code) {
        this.code = code;
    }
}
