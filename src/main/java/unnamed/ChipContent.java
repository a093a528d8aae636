/*
 * Composes the inside of a drop row's chip as a padded column of one or two text lines. The label
 * uses the accent colour when enabled and the plain text colour otherwise.
 */
package unnamed;

import kotlin.Unit;

/** A drop row's chip inside its surface: the label in bold, the sub-label below in the muted colour. */
public final class ChipContent implements ContentFunction {
    public final String label;
    public final String subLabel;
    public final boolean enabled;

    public ChipContent(String label, String subLabel, boolean enabled) {
        this.label = label;
        this.subLabel = subLabel;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The palette is read from the composer's theme local, so the colours follow whatever
        // palette is provided above the chip.
        ColorPalette palette = ColorPalette.of(c);
        // Padding is 14 on the left and right and 10 at the top and bottom.
        Ui.column(c, ViewModifier.padding(EmptyModifier.INSTANCE, 14f, 10f, 14f, 10f), (Ui.Content) inner -> {
            TextLabel.render(this.label, EmptyModifier.INSTANCE, this.enabled ? palette.accent : palette.text, TextUnits.sp(15),
                    TextWeight.STRONG, 0L, null, 0L, 0, false, 0, 0, null, inner, 0, 0);
            // A null sub-label leaves the chip as a single line.
            if (this.subLabel != null) {
                TextLabel.render(this.subLabel, EmptyModifier.INSTANCE, palette.muted, TextUnits.sp(12), null, 0L, null, 0L, 0,
                        false, 0, 0, null, inner, 0, 0);
            }
        });
        return Unit.INSTANCE;
    }
}
