package unnamed;

/** How a text field maps offsets between its text and what it shows (OffsetMapping). */
public interface PanelPreferences {
}
