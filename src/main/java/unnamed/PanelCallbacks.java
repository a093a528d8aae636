package unnamed;

/** What a text field reports when its text is laid out (onTextLayout). */
public interface PanelCallbacks {
}
