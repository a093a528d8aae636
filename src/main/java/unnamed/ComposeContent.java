/*
 * Builds the activity's screen for one composition pass: it reads the view model's current state,
 * keeps four bound references to the activity's methods across passes, starts the install effect
 * and runs ScreenContent under the dark palette.
 */
package unnamed;

import de.mellevex.litdrop.MainActivity;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The activity's setContent lambda (case 16): the theme around ScreenContent, which gets the view
 * model's state, its update-check flag and the activity's own callbacks (unlock, push toggle,
 * update download), and the effect that installs a downloaded update.
 */
public final class ComposeContent implements ContentFunction {
    public final int caseIndex;
    public final Object captured;

    public ComposeContent(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MainActivity activity = (MainActivity) captured;
        ScreenViewModel viewModel = activity.getAppViewModel();
        StateCell state = viewModel.state;
        // The four references are remembered with the activity as key, so they stay the same
        // objects across passes and are made again only when a different activity is passed; the
        // indices 0 to 3 used below depend on this array order.
        Object[] refs = (Object[]) composer.remember(activity, () -> new Object[]{
                new ScreenAction(0, activity, MainActivity.class, "startDeviceUnlock", "startDeviceUnlock()V", 0, 23),
                new ReferenceCallback(1, activity, MainActivity.class, "togglePush", "togglePush(Z)V", 0, 14),
                new ScreenAction(0, activity, MainActivity.class, "downloadUpdate", "downloadUpdate()V", 0, 24),
                new ReferenceCallback(1, activity, MainActivity.class, "installUpdate", "installUpdate(Ljava/lang/String;)Z", 0, 13)});
        ScreenState current = (ScreenState) state.getValue();
        // The effect gets the install-update reference and the state cell, with the current
        // install path and downloading flag as its keys.
        Effects.launchedWith(new PhotoTaskContinuation(viewModel, (Function1) refs[3], state, null), composer,
                Arrays.asList(current.installPath, current.downloading));
        composer.provide(ThemeLocals.palette, ColorPalette.DARK,
                new ScreenContent((ValueProvider) refs[0], viewModel, (Function1) refs[1], (ValueProvider) refs[2], state, viewModel.updateCheckRunning, 0));
        return Unit.INSTANCE;
    }
}
