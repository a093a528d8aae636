/*
 * A single-method callback that receives a FocusStatus.
 */
package unnamed;

/** A focus-event node (Compose FocusEventModifierNode): told the focus state of its target. */
public interface FocusEventListener {
    void onFocusEvent(FocusStatus status);
}
