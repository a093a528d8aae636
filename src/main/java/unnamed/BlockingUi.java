/*
 * content builds a centred column of a title, a hint, optional info and the unlock button, all
 * inside one restart group.
 */
package unnamed;

/** The lock screen: shown instead of everything while the app is locked; the button unlocks. */
public final class BlockingUi {
    public static void content(Object blockingInfo, ValueProvider unlock, Composer composer, int changed) {
        composer.startRestartGroup(1093562751);
        ColorPalette palette = ColorPalette.of(composer);
        Ui.column(composer, LayoutHints.screen, android.view.Gravity.CENTER, (Ui.Content) c -> {
            Ui.text(c, LayoutHints.gap(8), "LitDrop ist gesperrt", palette.text, 24, true);
            Ui.text(c, LayoutHints.gap(24), "Entsperre die App mit deiner Displaysperre.", palette.muted, 15, false);
            // The replace group holds the optional text in a group of its own, so the button keeps
            // the same place in composition with or without it.
            c.startReplaceGroup(1093562752);
            if (blockingInfo != null) {
                Ui.text(c, ViewModifier.tag(LayoutHints.gap(16), "blocking.info"), String.valueOf(blockingInfo), palette.error, 14, false);
            }
            c.end(false);
            // Always enabled; it runs unlock with no check of its own.
            Ui.button(c, ViewModifier.tag(LayoutHints.wide, "blocking.unlock"), "Entsperren", true, unlock);
        });
        composer.endRestartGroup();
    }
}
