/*
 * The four states a focus target can be in; FocusTarget starts as Inactive.
 */
package unnamed;

/** A focus target's state (Compose FocusStateImpl). */
public enum FocusStatus {
    Active, ActiveParent, Captured, Inactive
}
