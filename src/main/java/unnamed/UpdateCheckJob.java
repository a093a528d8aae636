package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine-style job. The mode selects one of three actions, and r builds a fresh copy with the
 * same mode and view model.
 */
public final class UpdateCheckJob extends h64 implements ContentFunction {
    // 0: clear the error, 1: automatic check at most once a day, other: manual check
    public final int mode;
    public final ScreenViewModel viewModel;

    public UpdateCheckJob(ScreenViewModel screenViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.viewModel = screenViewModel;
    }

    /**
     * Every mode does the same here: build a fresh job for the continuation, then run its body
     * with the unit value.
     */
    @Override
    public final Object g(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) obj2;
        Object obj3 = (CoroutineScope) obj;
        switch (i) {
            case 0:
                ((UpdateCheckJob) r(continuation, obj3)).t(unit);
                return unit;
            case 1:
                ((UpdateCheckJob) r(continuation, obj3)).t(unit);
                return unit;
            default:
                ((UpdateCheckJob) r(continuation, obj3)).t(unit);
                return unit;
        }
    }

    @Override
    public final Continuation r(Continuation continuation, Object obj) {
        int i = this.mode;
        ScreenViewModel screenViewModel = this.viewModel;
        switch (i) {
            case 0:
                return new UpdateCheckJob(screenViewModel, continuation, 0);
            case 1:
                return new UpdateCheckJob(screenViewModel, continuation, 1);
            default:
                return new UpdateCheckJob(screenViewModel, continuation, 2);
        }
    }

    @Override
    public final Object t(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        String str = null;
        ScreenViewModel screenViewModel = this.viewModel;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                screenViewModel.showMessage(null);
                return unit;
            case 1:
                UpdatePrefs updatePrefs = screenViewModel.prefs;
                ResultUtils.throwOnFailure(obj);
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    updatePrefs.getClass();
                    // A missing or unreadable timestamp stays 0, which makes the check due.
                    long j = 0;
                    try {
                        j = updatePrefs.preferences.getLong("last_update_check", 0L);
                    } catch (RuntimeException unused) {
                    }
                    // The check is due if it never ran, if the clock is now before the stored
                    // time, or if at least 86,400,000 ms (24 h) have passed. E.g. stored 1,000 and
                    // now 86,401,000 runs the check.
                    if (j <= 0 || currentTimeMillis < j || currentTimeMillis - j >= 86400000) {
                        updatePrefs.getClass();
                        Object result = unit;
                        // The timestamp is saved before fetching, so a failing fetch still waits a
                        // day. A false commit or any thrown error becomes a result for
                        // throwOnFailure, which sends it to the outer log.
                        try {
                            if (!updatePrefs.preferences.edit().putLong("last_update_check", currentTimeMillis).commit()) {
                                throw new IllegalStateException("Zeitpunkt der Updateprüfung konnte nicht gespeichert werden.");
                            }
                        } catch (Throwable th2) {
                            result = new FailureResult(th2);
                        }
                        ResultUtils.throwOnFailure(result);
                        UpdateChecker updateChecker = screenViewModel.checker;
                        updatePrefs.getClass();
                        try {
                            // A missing, blank or unreadable ignored version leaves str null.
                            String string = updatePrefs.preferences.getString("ignored_update", null);
                            if (string != null && !StringsKt.isBlank(string)) {
                                str = string;
                            }
                        } catch (RuntimeException unused2) {
                        }
                        UpdateInfo fetchUpdate = updateChecker.fetchUpdate(str);
                        // A null result leaves the state untouched, so the automatic check shows
                        // no message.
                        if (fetchUpdate != null) {
                            StateCell mutableStateFlow = screenViewModel.state;
                            Object value;
                            ScreenState screenState;
                            // Compare-and-set loop: recompute from the latest value and retry if
                            // another writer changed it meanwhile.
                            do {
                                value = mutableStateFlow.getValue();
                                screenState = ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false, false, fetchUpdate, false, null, 917503);
                            } while (!mutableStateFlow.compareAndSet(value, screenState));
                        }
                    }
                } catch (Exception e) {
                    Log.w("LitDrop", "Update check failed", e);
                }
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                try {
                    // Null is passed here, so a version the user ignored is still offered.
                    UpdateInfo fetchUpdate2 = screenViewModel.checker.fetchUpdate(null);
                    StateCell mutableStateFlow2 = screenViewModel.state;
                    Object value2;
                    ScreenState screenState3;
                    do {
                        value2 = mutableStateFlow2.getValue();
                        String str2 = fetchUpdate2 == null ? "Du bist auf dem neuesten Stand." : null;
                        screenState3 = ScreenState.copy((ScreenState) value2, false, null, null, null, null, null, null, null, null, null, null, false, false, false, str2, false, false, fetchUpdate2, false, null, 901119);
                    } while (!mutableStateFlow2.compareAndSet(value2, screenState3));
                } catch (Exception e2) {
                    Log.e("LitDrop", "Manual update check failed", e2);
                    // On failure the message carries the error text and the update info becomes
                    // null.
                    StateCell mutableStateFlow3 = screenViewModel.state;
                    Object value3;
                    ScreenState screenState5;
                    do {
                        value3 = mutableStateFlow3.getValue();
                        String str3 = "Updateprüfung fehlgeschlagen: " + ScreenViewModel.describeError(e2);
                        screenState5 = ScreenState.copy((ScreenState) value3, false, null, null, null, null, null, null, null, null, null, null, false, false, false, str3, false, false, null, false, null, 1032191);
                    } while (!mutableStateFlow3.compareAndSet(value3, screenState5));
                } finally {
                    // Runs on success and on failure, so loading always ends false.
                    screenViewModel.updateCheckRunning.updateState(null, Boolean.FALSE);
                }
                return unit;
        }
    }
}
