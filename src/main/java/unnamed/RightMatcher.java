/*
 * A marker type with no methods; it fills the right-hand matcher slot of a rule.
 */
package unnamed;

public interface RightMatcher {
}
