/*
 * Composes the update dialog inside a restart group: a title, a line with version, build and size,
 * a progress note while downloading, and three tagged buttons. While a download runs all three
 * buttons are disabled and the dialog gets no dismiss action.
 */
package unnamed;

/** The dialog that offers an update: download (onRetry), later (dismiss), skip this version. */
public final class UpdateUi {
    public static void dialog(UpdateInfo update, boolean inProgress, ValueProvider download, ValueProvider dismiss, ValueProvider skip, Composer composer, int changed) {
        // The start of the restart group must pair with endRestartGroup at the end of this method.
        composer.startRestartGroup(-301295426);
        ColorPalette palette = ColorPalette.of(composer);
        // While inProgress, null is passed instead of dismiss, so the dialog offers no way to
        // close it while the download runs.
        Ui.dialog(composer, inProgress ? null : dismiss, palette.surface, (Ui.Content) c -> {
            Ui.text(c, LayoutHints.gap(8), "Update verfügbar", palette.text, 20, true);
            // Size is shown in MB with a floor of 1: 3,500,000 bytes / 1,048,576 is about 3.34,
            // shown as 3 MB, while 200,000 bytes rounds to 0 and is shown as 1 MB.
            Ui.text(c, ViewModifier.tag(LayoutHints.gap(8), "update.text"), "Version " + update.version + " (Build " + update.buildNumber + ", "
                    + Math.max(1, Math.round(update.sizeBytes / 1048576.0)) + " MB) kann installiert werden.", palette.text, 15, false);
            // The replace group brackets the conditional text so the composer keeps its slots
            // aligned whether the line shows or not; end(false) closes it.
            c.startReplaceGroup(-301295427);
            if (inProgress) {
                Ui.text(c, LayoutHints.gap(8), "Das Update wird heruntergeladen …", palette.muted, 14, false);
            }
            c.end(false);
            // Disabling all buttons while inProgress prevents a second download and any skip or
            // dismiss during the download.
            Ui.button(c, ViewModifier.tag(LayoutHints.wide, "update.download"), "Herunterladen", !inProgress, download);
            Ui.button(c, ViewModifier.tag(LayoutHints.wide, "update.dismiss"), "Später", !inProgress, dismiss);
            Ui.button(c, ViewModifier.tag(LayoutHints.wide, "update.skip"), "Diese Version überspringen", !inProgress, skip);
        });
        composer.endRestartGroup();
    }
}
