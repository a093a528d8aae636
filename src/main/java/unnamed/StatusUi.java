/*
 * Holds two composables. waiting draws the pairing name, the code and a cancel button, plus a
 * debug button when that is allowed. messageDialog lays out caller-given content slots inside a
 * dialog. Both open and close a restart group and read the palette once for their lambdas.
 */
package unnamed;

/** The waiting screen while the partner joins, and the message dialog. */
public final class StatusUi {
    public static void waiting(PendingPairing status, boolean debugPairingEnabled, ValueProvider cancelWaiting, ValueProvider completeDebugPairing, Composer composer, int changed) {
        composer.startRestartGroup(1410392385);
        ColorPalette palette = ColorPalette.of(composer);
        Ui.column(composer, LayoutHints.screen, (Ui.Content) c -> {
            Ui.text(c, LayoutHints.gap(8), "Warte auf deinen Partner …", palette.text, 24, true);
            Ui.text(c, LayoutHints.gap(4), "Name: " + status.name, palette.muted, 15, false);
            Ui.text(c, LayoutHints.gap(24), "Code: " + status.code, palette.muted, 15, false);
            Ui.button(c, ViewModifier.tag(LayoutHints.gap(8), "waiting.cancel"), "Abbrechen", true, cancelWaiting);
            // The replace group is opened whether or not the debug button is shown, so the group
            // structure stays the same when debugPairingEnabled flips. c.end(false) closes it.
            c.startReplaceGroup(1410392386);
            if (debugPairingEnabled) {
                Ui.button(c, ViewModifier.tag(LayoutHints.wide, "waiting.debug"), "Lokale Vorschau (Debug)", true, completeDebugPairing);
            }
            c.end(false);
        });
        composer.endRestartGroup();
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text,
     * colours..., properties): the card shows icon, title, text and the buttons, each a content
     * lambda or null.
     */
    public static void messageDialog(ValueProvider onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object icon, Object title, Object text,
            long containerColor, long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2081346864);
        ColorPalette palette = ColorPalette.of(composer);
        // A containerColor of 0 counts as none given, and the palette's surface colour is used
        // instead.
        Ui.dialog(composer, onDismiss, containerColor != 0 ? containerColor : palette.surface, (Ui.Content) c -> {
            // The slots are drawn top to bottom: icon, title, text, then a padded row with the
            // dismiss button placed before the confirm button.
            Ui.draw(icon, c);
            Ui.draw(title, c);
            Ui.draw(text, c);
            Ui.row(c, ViewModifier.padding(LayoutHints.wide, 0, 16, 0, 0), (Ui.Content) r -> {
                Ui.draw(dismissButton, r);
                Ui.draw(confirmButton, r);
            });
        });
        composer.endRestartGroup();
    }
}
