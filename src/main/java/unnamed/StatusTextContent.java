/*
 * Draws one status line: a padded text label whose colour and extra appearance depend on the two
 * flags.
 */
package unnamed;

import kotlin.Unit;

/**
 * A drop row's status line inside its surface: the text, padded; a seen ("encrypted") status in
 * the muted colour, a wide one centred.
 */
public final class StatusTextContent implements ContentFunction {
    public final String text;
    public final boolean encrypted;
    public final boolean underline;

    public StatusTextContent(String text, boolean encrypted, boolean underline) {
        this.text = text;
        this.encrypted = encrypted;
        this.underline = underline;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ColorPalette palette = ColorPalette.of(c);
        // Padding is 12 horizontally and 8 vertically, and the size is 13 sp. encrypted picks the
        // muted colour over the text colour. underline passes a TextAppearance built from the
        // shown constants, and otherwise null.
        TextLabel.render(this.text, ViewModifier.padding(EmptyModifier.INSTANCE, 12f, 8f, 12f, 8f),
                this.encrypted ? palette.muted : palette.text, TextUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0,
                this.underline ? new TextAppearance(0L, 0L, null, 0L, 3, 0L, 0) : null, c, 0, 0);
        return Unit.INSTANCE;
    }
}
