package unnamed;

/** What a text field does on the keyboard's action key (KeyboardActions). */
public interface PanelActions {
}
