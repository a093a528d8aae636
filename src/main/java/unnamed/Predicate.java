/*
 * A single-method test on any value, true when the condition holds.
 */
package unnamed;

/** A condition on a value (Guava's Predicate). */
public interface Predicate {
    boolean apply(Object value);
}
