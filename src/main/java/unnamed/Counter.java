/*
 * A boxed int that lambdas can change in place.
 */
package unnamed;

/** A mutable int (Ref.IntRef). */
public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
