/*
 * Declares no methods; implementing it marks a type.
 */
package unnamed;

public interface Condition {
}
