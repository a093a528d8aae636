package unnamed;

/** The style a text field draws its text in. */
public interface PanelTheme {
}
