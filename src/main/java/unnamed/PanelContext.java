package unnamed;

/** What brings a text field into view when it is focused (BringIntoViewRequester). */
public interface PanelContext {
}
