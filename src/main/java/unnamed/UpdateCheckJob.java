/*
 * A coroutine step that, depending on mode, clears the view model's message, runs the once-a-day
 * automatic update check, or runs a manual check. g builds a fresh job for the given continuation
 * through r and runs its body t at once. The automatic check stores the check time, reads an
 * ignored version from preferences and publishes any update it finds into the screen state. The
 * manual check publishes either the update or a status message, then clears the running flag in a
 * finally block.
 */
package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateCheckJob extends h64 implements ContentFunction {
    // 0: clear the error, 1: automatic check at most once a day, other: manual check
    public final int mode;
    public final ScreenViewModel viewModel;

    /**
     * Any mode other than 0 and 1 acts as a manual check; r turns it into 2 when making copies.
     */
    public UpdateCheckJob(ScreenViewModel screenViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.viewModel = screenViewModel;
    }

    @Override
    public final Object g(Object receiver, Object completion) {
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) completion;
        Object scope = (CoroutineScope) receiver;
        switch (this.mode) {
            case 0:
                ((UpdateCheckJob) r(continuation, scope)).t(unit);
                return unit;
            case 1:
                ((UpdateCheckJob) r(continuation, scope)).t(unit);
                return unit;
            default:
                ((UpdateCheckJob) r(continuation, scope)).t(unit);
                return unit;
        }
    }

    @Override
    public final Continuation r(Continuation continuation, Object value) {
        ScreenViewModel screenViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                return new UpdateCheckJob(screenViewModel, continuation, 0);
            case 1:
                return new UpdateCheckJob(screenViewModel, continuation, 1);
            default:
                return new UpdateCheckJob(screenViewModel, continuation, 2);
        }
    }

    @Override
    public final Object t(Object result) {
        Unit unit = Unit.INSTANCE;
        String ignoredVersion = null;
        ScreenViewModel screenViewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                // Each branch first passes the incoming result to throwOnFailure before doing any
                // work.
                ResultUtils.throwOnFailure(result);
                screenViewModel.showMessage(null);
                return unit;
            case 1:
                UpdatePrefs updatePrefs = screenViewModel.prefs;
                ResultUtils.throwOnFailure(result);
                // Read once, so the gap test and the stored timestamp use the same instant.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    updatePrefs.getClass();
                    long lastCheck = 0;
                    try {
                        // An unreadable stored time stays 0, which counts as never checked.
                        lastCheck = updatePrefs.preferences.getLong("last_update_check", 0L);
                    } catch (RuntimeException unused) {
                    }
                    // The check runs when no time is stored, when the clock reads earlier than the
                    // stored time, or when at least 86400000 ms (24 hours) have passed. Example:
                    // stored 1000 and now 86401000 give a gap of 86400000, so it runs; now
                    // 86400999 gives 86399999 and is skipped.
                    if (lastCheck <= 0 || currentTimeMillis < lastCheck || currentTimeMillis - lastCheck >= 86400000) {
                        updatePrefs.getClass();
                        Object saved = unit;
                        try {
                            // The time is committed synchronously before fetching, so a fetch that
                            // fails still uses up the day's check; commit returning false is
                            // turned into an exception here.
                            if (!updatePrefs.preferences.edit().putLong("last_update_check", currentTimeMillis).commit()) {
                                throw new IllegalStateException("Zeitpunkt der Updateprüfung konnte nicht gespeichert werden.");
                            }
                        } catch (Throwable error) {
                            saved = new FailureResult(error);
                        }
                        // If saving failed, saved holds a FailureResult, and it reaches
                        // throwOnFailure before any fetch is made.
                        ResultUtils.throwOnFailure(saved);
                        UpdateChecker updateChecker = screenViewModel.checker;
                        updatePrefs.getClass();
                        try {
                            // A missing, blank or unreadable ignored version leaves ignoredVersion null.
                            String stored = updatePrefs.preferences.getString("ignored_update", null);
                            if (stored != null && !StringsKt.isBlank(stored)) {
                                ignoredVersion = stored;
                            }
                        } catch (RuntimeException unused) {
                        }
                        // A null result means nothing is published to the state.
                        UpdateInfo update = updateChecker.fetchUpdate(ignoredVersion);
                        if (update != null) {
                            StateCell state = screenViewModel.state;
                            Object value;
                            ScreenState next;
                            do {
                                // Rebuilds from the latest value and retries until compareAndSet
                                // accepts it, so a change made by another thread between the read
                                // and the write is not lost.
                                value = state.getValue();
                                next = ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false, false, update, false, null, 917503);
                            } while (!state.compareAndSet(value, next));
                        }
                    }
                } catch (Exception e) {
                    // Automatic-check failures are only logged; no message is shown.
                    Log.w("LitDrop", "Update check failed", e);
                }
                return unit;
            default:
                ResultUtils.throwOnFailure(result);
                try {
                    // Passes null, as the automatic check does when no ignored version is stored.
                    UpdateInfo update = screenViewModel.checker.fetchUpdate(null);
                    StateCell state = screenViewModel.state;
                    Object value;
                    ScreenState next;
                    do {
                        value = state.getValue();
                        // The up-to-date text is set only when no update was found; otherwise the
                        // message argument is null.
                        String message = update == null ? "Du bist auf dem neuesten Stand." : null;
                        next = ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null, null, null, null, false, false, false, message, false, false, update, false, null, 901119);
                    } while (!state.compareAndSet(value, next));
                } catch (Exception error) {
                    Log.e("LitDrop", "Manual update check failed", error);
                    StateCell state = screenViewModel.state;
                    Object value;
                    ScreenState next;
                    do {
                        value = state.getValue();
                        // The failure text is a fixed prefix followed by describeError's text for
                        // the exception, and the update argument is null.
                        String message = "Updateprüfung fehlgeschlagen: " + ScreenViewModel.describeError(error);
                        next = ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null, null, null, null, false, false, false, message, false, false, null, false, null, 1032191);
                    } while (!state.compareAndSet(value, next));
                } finally {
                    // Runs whether the fetch succeeded or threw, so the running flag is reset in
                    // both cases.
                    screenViewModel.updateCheckRunning.updateState(null, Boolean.FALSE);
                }
                return unit;
        }
    }
}
