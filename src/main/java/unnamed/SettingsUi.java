/*
 * Draws the settings screen as one column from the state it is passed. Every user action goes to
 * the caller's callbacks, and the screen keeps no state of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings: back, app lock on/off (lockEnabled, setAppLockEnabled), push on/off (pushEnabled,
 * togglePush), the manual update check (disabled while one runs) and unpairing.
 */
public final class SettingsUi {
    public static void content(ActivePairing pairing, boolean lockEnabled, boolean pushEnabled, boolean checkingForUpdates, ValueProvider back,
            Function1 setAppLockEnabled, Function1 togglePush, ValueProvider checkForUpdates, ValueProvider unpair, Composer composer, int changed) {
        // Opens a restart group under a fixed key. endRestartGroup below must always close it.
        composer.startRestartGroup(-1331215873);
        // The palette is read once here and captured by the nested lambdas.
        ColorPalette palette = ColorPalette.of(composer);
        Ui.column(composer, LayoutHints.screen, (Ui.Content) c -> {
            Ui.row(c, LayoutHints.gap(16), (Ui.Content) r -> {
                Ui.button(r, ViewModifier.tag(EmptyModifier.INSTANCE, "settings.back"), "Zurück", true, back);
                Ui.text(r, ViewModifier.padding(EmptyModifier.INSTANCE, 16, 0, 0, 0), "Einstellungen", palette.text, 22, true);
            });
            // With partner "P" and name "N", this line reads "Verbunden mit P als N" in the muted
            // colour at size 15.
            Ui.text(c, LayoutHints.gap(16), "Verbunden mit " + pairing.partner + " als " + pairing.name, palette.muted, 15, false);
            Ui.toggle(c, ViewModifier.tag(LayoutHints.gap(8), "settings.lock"), "App-Sperre", lockEnabled, true, setAppLockEnabled, palette.text);
            Ui.toggle(c, ViewModifier.tag(LayoutHints.gap(16), "settings.push"), "Push-Benachrichtigungen", pushEnabled, true, togglePush, palette.text);
            // While a check runs, the label switches and the button is passed enabled false. For
            // example, checkingForUpdates true shows "Suche nach Updates …".
            Ui.button(c, ViewModifier.tag(LayoutHints.gap(8), "settings.update"), checkingForUpdates ? "Suche nach Updates …" : "Nach Updates suchen",
                    !checkingForUpdates, checkForUpdates);
            Ui.button(c, ViewModifier.tag(LayoutHints.wide, "settings.unpair"), "Verbindung trennen", true, unpair);
        });
        composer.endRestartGroup();
    }
}
