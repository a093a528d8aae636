/*
 * Lets a caller pull a value from a bound method that takes no arguments.
 */
package unnamed;

/** A bound no-argument method that produces a value. */
public interface Computable {
    Object compute();
}
