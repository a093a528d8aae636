package unnamed;

/** Pieces of the message dialog: the icon is a warning sign in the palette's error colour. */
public final class DialogParts {
    /**
     * The palette is read at each draw, so the icon takes whatever error colour is current.
     */
    public static final Ui.Content icon = c -> Ui.text(c, LayoutHints.gap(8), "\u26a0", ColorPalette.of(c).error, 28, true);
}
