/*
 * One coroutine body class serving several ScreenViewModel jobs, chosen by mode. r creates a fresh
 * instance with the same mode for each start, and t runs the chosen job. Modes 1 and 2 leave the
 * pairing: a remote unpair, deletion of the local media files, and forgetting the stored pairing.
 * Mode 3 downloads the offered update and writes its path or error into the state; any other mode
 * refreshes the drops.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import kotlin.Unit;

/**
 * The view model's background jobs; mode picks one: 1 cancel waiting for the partner, 2 unpair,
 * 3 download the offered update, 4 reload the drops.
 */
public final class ViewModelTask extends h64 {
    public final ScreenViewModel viewModel;
    public final int mode;

    public ViewModelTask(ScreenViewModel viewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public Continuation r(Continuation completion, Object value) {
        // Each start gets its own instance with the same view model and mode.
        return new ViewModelTask(viewModel, completion, mode);
    }

    @Override
    public Object t(Object result) {
        // A failed resume result is rethrown before any work begins.
        ResultUtils.throwOnFailure(result);
        ScreenViewModel vm = viewModel;
        DropSession session = vm.session;
        switch (mode) {
            case 1:
            case 2:
                // Waiting is given up even when the backend cannot be reached; an unpair must reach it.
                try {
                    // Without a session no backend call is made, but the local cleanup still runs.
                    if (session != null) {
                        try {
                            vm.api.unpair(session.authToken);
                        } catch (IOException error) {
                            // For mode 1 the error is logged and cleanup continues; mode 2
                            // rethrows it, so the outer catch reports it and the files and pairing
                            // are kept.
                            if (mode == 2) {
                                throw error;
                            }
                            Log.w("LitDrop", "Leaving the pairing failed", error);
                        }
                    }
                    // Deletes the file of every media item in the current state; the result of
                    // each delete is not checked.
                    for (Object media : ((ScreenState) vm.state.getValue()).mediaById.values()) {
                        ((MediaItem) media).file.delete();
                    }
                    // A RuntimeException from any earlier step also ends in the catch below and
                    // leaves the pairing stored.
                    vm.forgetPairing();
                } catch (IOException | RuntimeException error) {
                    vm.showMessage("Die Kopplung konnte nicht aufgehoben werden: " + ScreenViewModel.describeError(error));
                }
                return Unit.INSTANCE;
            case 3: {
                UpdateInfo update = ((ScreenState) vm.state.getValue()).availableUpdate;
                String path = null;
                String message = null;
                try {
                    // On success path is set and message stays null; on failure the reverse, so
                    // exactly one of them goes into the state.
                    File apk = vm.checker.downloadUpdate(update);
                    path = apk.getPath();
                } catch (IOException | RuntimeException error) {
                    message = "Das Update konnte nicht geladen werden: " + ScreenViewModel.describeError(error);
                }
                StateCell state = vm.state;
                Object value;
                // Retries compareAndSet with a fresh copy built from the latest value until no
                // concurrent write came in between, so other state changes are not lost.
                while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false,
                        null, null, null, null, null, null, null, null, null, null, false, false, false, message, false,
                        false, null, false, path, 245759))) {
                }
                return Unit.INSTANCE;
            }
            default:
                // Any other mode hands off to refreshDrops, passing this task as the continuation
                // so the call may suspend.
                return vm.refreshDrops(false, this);
        }
    }
}
