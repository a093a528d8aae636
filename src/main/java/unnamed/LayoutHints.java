/*
 * Builds shared modifier chains once, each starting from EmptyModifier: fillScreen fills the size,
 * screen pads it by 24, and wide fills only the width.
 */
package unnamed;

/** Modifiers the screens share. */
public final class LayoutHints {
    public static final Modifier fillScreen = ViewModifier.fillSize(EmptyModifier.INSTANCE);
    /** A screen's column: the whole window, with the margin screens keep. */
    public static final Modifier screen = ViewModifier.padding(fillScreen, 24);
    public static final Modifier wide = ViewModifier.fillWidth(EmptyModifier.INSTANCE);

    /** A wide modifier with space below it. */
    public static Modifier gap(float dp) {
        return ViewModifier.padding(wide, 0, 0, 0, dp);
    }
}
