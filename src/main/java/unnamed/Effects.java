/*
 * scopeOf defers to ViewModelScopes; launchedWith keeps each effect in the composer's remembered
 * slot and launches its job in one lazily made shared scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** viewModelScope and LaunchedEffect for the content. */
public final class Effects {
    private static CloseableScope mainScope;

    public static CoroutineScope scopeOf(ScreenViewModel viewModel) {
        return ViewModelScopes.scopeOf(viewModel);
    }

    /** The scope effects run in: the main thread. */
    static synchronized CloseableScope mainScope() {
        // Created on first use under the class lock, so concurrent callers get one scope.
        if (mainScope == null) {
            mainScope = new CloseableScope();
        }
        return mainScope;
    }

    /** LaunchedEffect(key) { block }: started once per key, cancelled when the key changes or it leaves. */
    public static void launchedWith(ContentFunction block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        // The empty marker means this slot has never held an effect, so the first composition
        // always launches.
        if (changed || effect == SlotMarkers.empty) {
            // The old effect's job is cancelled before the new effect starts.
            if (effect instanceof Effect) {
                ((Effect) effect).onForgotten();
            }
            composer.updateRememberedValue(new Effect(block));
        }
    }

    static final class Effect implements Composer.Forgettable {
        final Job job;

        Effect(ContentFunction block) {
            job = CoreUtils.launch(mainScope(), null, null, block, 3);
        }

        @Override
        public void onForgotten() {
            job.cancel(null);
        }
    }
}
