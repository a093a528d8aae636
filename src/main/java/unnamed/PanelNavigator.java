package unnamed;

/** How a text field sets up the keyboard (KeyboardOptions). */
public interface PanelNavigator {
}
