/*
 * Owns the shared ScreenState cell and every action the screens trigger. Each state change is a
 * compare-and-set loop: read the current value, build a copy with a field mask, and retry if
 * another thread swapped the cell first, so concurrent writers never drop each other's fields.
 * Network, file and worker jobs run as tasks launched into one scope. Those tasks read the session
 * and partner through volatile fields. The local preview pairing, whose id starts with "debug-",
 * skips the backend and keeps its drops and media on the device.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import de.mellevex.litdrop.R;
import de.mellevex.litdrop.push.PushRegistrationWorker;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Unit;

/**
 * The app's one view model (DropViewModel): holds the screen state, the session with the backend
 * and the stores, and runs the work behind the screens' callbacks.
 */
public class ScreenViewModel extends ViewModel {
    /** The only manifest address UpdateChecker accepts. */
    static final String UPDATE_MANIFEST = "https://update-host.example/api/litdrop-update/manifest";

    public final Application application;
    /** Debug builds offer the local preview pairing (previewMode). */
    public final boolean debugPairingEnabled;
    public final AppPreferences settings;
    public final UpdatePrefs prefs;
    public final UpdateChecker checker;
    public final DropApiClient api;
    public final SecureMediaStore deviceKeys;
    public final TempFileFactory mediaStore;
    public final DeviceCredentialStore sessionStore;
    public final StateCell state;
    public final StateCell updateCheckRunning = new StateCell(Boolean.FALSE);
    /** The time the screens count windows against, ticked each second. */
    public final StateCell clock = new StateCell(Instant.now());
    /** Numbers the drop fetches; only the latest one may fill the viewer. */
    public final AtomicLong requestCounter = new AtomicLong();
    /**
     * Every task the model launches runs in this scope, so closing it in onCleared stops them all.
     */
    public final CloseableScope scope = new CloseableScope();
    /**
     * These are volatile because background tasks read the session and partner while other calls
     * replace or clear them. Readers copy each one into a local once.
     */
    public volatile DropSession session;
    public volatile PairedDevice partner;
    public volatile Instant lastSeen;
    /** The local preview's replay rule: first view, one replay within 10 minutes, kept 24 hours. */
    final VariantHolder replayPolicy = new VariantHolder(6);

    public ScreenViewModel(Application application) {
        this.application = application;
        // Debug pairing is offered exactly when the installed app is marked debuggable.
        debugPairingEnabled = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        settings = new AppPreferences(application);
        prefs = new UpdatePrefs(application);
        checker = new UpdateChecker(application.getCacheDir(), UPDATE_MANIFEST);
        api = new DropApiClient(application.getString(R.string.cloudflare_worker_url), 3);
        deviceKeys = new SecureMediaStore(application);
        mediaStore = new TempFileFactory(application);
        sessionStore = new DeviceCredentialStore(application, 1);
        // The stored settings seed the first state. Blocking starts as lockEnabled, so with the
        // lock on, the app starts covered.
        AppSettings stored = (AppSettings) settings.state.getValue();
        state = new StateCell(new ScreenState(stored.lockEnabled, null, new PairingInput("", ""), null,
                Disconnected.INSTANCE, PairingScreen.INSTANCE, Collections.emptyList(), null, Collections.emptyMap(),
                null, Collections.emptyList(), false, false, false, null, stored.lockEnabled,
                stored.notificationsEnabled, null, false, null));
        // The tasks start last, after every field is assigned, because they may run at once on the
        // IO scheduler and read this model.
        launch(new ResumableJob(this, application, null, 1));
        launch(new ResumableJob(this, null, 2));
        launch(new ResumableJob(clock, null, 18));
        launch(new UpdateCheckJob(this, null, 1));
    }

    /**
     * Runs the task on the IO scheduler inside scope, so onCleared cancels it along with the rest.
     */
    void launch(jn1 task) {
        CoreUtils.launch(scope, IoScheduler.INSTANCE, null, task, 2);
    }

    /** Called when the owning store is cleared: stops every task of the model. */
    public void onCleared() {
        scope.close();
    }

    /**
     * A snapshot only. Methods that write do their own read inside a compare-and-set loop instead.
     */
    private ScreenState current() {
        return (ScreenState) state.getValue();
    }

    /** Shows message in the message dialog; null clears it. */
    public void showMessage(String message) {
        Object value;
        // Retries until the swap succeeds, so a message set while another thread changes the state
        // is not lost. The mask lacks only bit 14, so the other nineteen fields keep their current
        // values.
        while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false, null, null,
                null, null, null, null, null, null, null, null, false, false, false, message, false, false, null,
                false, null, 1032191))) {
        }
    }

    public void clearTransientError() {
        showMessage(null);
    }

    /** The most specific message of the failure chain: the backend's own text where there is one. */
    public static String describeError(Throwable error) {
        String message = null;
        // Walks the cause chain from the outer error inward and stops at a cause that is its own
        // cause. It keeps the last non-blank message, so the innermost text wins. Example: an
        // IOException "request failed" caused by one with "pairing expired" yields "pairing
        // expired".
        for (Throwable cause = error; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
            if (cause.getMessage() != null && !cause.getMessage().isBlank()) {
                message = cause.getMessage();
            }
        }
        // Used when no error in the chain has a non-blank message, and also for a null error.
        return message != null ? message : "Unbekannter Fehler";
    }

    /** Goes to the pairing screen when the timeline or settings are shown without a pairing. */
    public void handleMissingSession() {
        Object value;
        ScreenState s;
        do {
            s = (ScreenState) (value = state.getValue());
            // With an active pairing nothing changes and no state is written.
            if (s.pairing instanceof ActivePairing) {
                return;
            }
            // A pairing still waiting for the partner leads to the waiting screen, anything else
            // to the pairing screen. The mask replaces only screen.
            s = ScreenState.copy(s, false, null, null, null, null,
                    s.pairing instanceof PendingPairing ? WaitingScreen.INSTANCE : PairingScreen.INSTANCE,
                    null, null, null, null, null, false, false, false, null, false, false, null, false, null, 1048543);
        } while (!state.compareAndSet(value, s));
    }

    /** Goes back to the camera when the review screen has nothing to review. */
    public void handleMissingCapture() {
        Object value;
        do {
            value = state.getValue();
            // A capture exists, so the review screen stays and nothing is written.
            if (((ScreenState) value).capture != null) {
                return;
            }
        } while (!state.compareAndSet(value, ScreenState.copy((ScreenState) value, false, null, null, null, null,
                CameraScreen.INSTANCE, null, null, null, null, null, false, false, false, null, false, false, null,
                false, null, 1048543)));
    }

    public void setLastSeen(Instant instant) {
        lastSeen = instant;
    }

    /** Moves the text bar id (not while sending). */
    public void updateTextOverlay(String id, String text, float x, float position) {
        // Nothing changes while a send is running or when no capture exists. The bars keep their
        // order, and the one whose id matches is rebuilt with the new text and coordinates. An
        // unknown id leaves every bar as it was but still writes a new state.
        Object value;
        ScreenState s;
        do {
            s = (ScreenState) (value = state.getValue());
            MediaItem capture = s.capture;
            if (s.sending || capture == null) {
                return;
            }
            List bars = new ArrayList();
            for (Object bar : capture.textBars) {
                bars.add(((TextBarItem) bar).id.equals(id) ? new TextBarItem(id, text, x, position) : bar);
            }
            // Mask 1048447 replaces only capture.
            s = ScreenState.copy(s, false, null, null, null, null, null, null, MediaItem.copy(capture, null, bars, null, 11),
                    null, null, null, false, false, false, null, false, false, null, false, null, 1048447);
        } while (!state.compareAndSet(value, s));
    }

    // ---- pairing ----

    /**
     * Shows what the backend says about the pairing: the partner once both joined (the timeline
     * replaces the waiting screen), otherwise the waiting screen.
     */
    public void onPaired(PairingResult result, DropSession session) {
        // Only a PAIRED status yields a partner. Any other status leaves partner null and the
        // pairing pending, with the session's address and code.
        PairedDevice found = PairingResult.PAIRED.equals(result.status) ? result.partner() : null;
        partner = found;
        Object value;
        ScreenState s;
        do {
            s = (ScreenState) (value = state.getValue());
            Pairing pairing = found != null
                    ? new ActivePairing(session.address, found.name, result.pairId)
                    : new PendingPairing(session.address, session.pairingCode);
            // Once paired, the waiting and pairing screens give way to the timeline. Any other
            // screen the user is on is kept.
            Screen screen = found == null ? WaitingScreen.INSTANCE
                    : s.screen == WaitingScreen.INSTANCE || s.screen == PairingScreen.INSTANCE ? TimelineScreen.INSTANCE : s.screen;
            // Mask 1048519 replaces pairingMessage (cleared to null), pairing and screen.
            s = ScreenState.copy(s, false, null, null, null, pairing, screen, null, null, null, null, null, false,
                    false, false, null, false, false, null, false, null, 1048519);
        } while (!state.compareAndSet(value, s));
        // Drops are loaded only for a completed pairing. Errors from this refresh are logged, not
        // shown.
        if (found != null) {
            refreshDrops(false, null);
        }
    }

    /** GET /v1/pairings/status for the stored session (suspend form; runs on the caller's thread). */
    public Object checkPairing(boolean showErrors, Continuation continuation) {
        // Reads the volatile session once, so a concurrent forgetPairing cannot swap it mid-call.
        // With no session nothing happens.
        DropSession current = session;
        if (current != null) {
            try {
                onPaired(api.getPairingStatus(current.authToken), current);
            } catch (IOException | RuntimeException error) {
                // Failures never propagate. With showErrors they go to the message dialog,
                // otherwise to the log.
                report(showErrors, "Die Kopplung konnte nicht geprüft werden: ", error);
            }
        }
        return Unit.INSTANCE;
    }

    /** Forgets the pairing: the stored session, the partner, drops and media; back to the pairing screen. */
    void forgetPairing() {
        // The stored session is cleared before the fields, and then the state is reset. The mask
        // (bits 4 to 12) resets pairing, screen, drops, capture, media, viewer and replay fields,
        // and leaves the lock, push, update and error fields alone.
        sessionStore.clear();
        session = null;
        partner = null;
        Object value;
        while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false, null, null,
                null, Disconnected.INSTANCE, PairingScreen.INSTANCE, Collections.emptyList(), null,
                Collections.emptyMap(), null, Collections.emptyList(), false, false, false, null, false, false, null,
                false, null, 1040399))) {
        }
    }

    /** Settings: ends the pairing at the backend, then here. */
    public void unpair() {
        // Runs in a launched task, so the caller never waits on the backend.
        launch(new ViewModelTask(this, null, 2));
    }

    /**
     * The local preview's clock: a replay window that has run out is over, and a viewed drop is
     * gone 24 hours after its first view.
     */
    public void markPending(Instant now) {
        Object value;
        ScreenState s;
        do {
            s = (ScreenState) (value = state.getValue());
            List drops = new ArrayList();
            for (Object item : s.drops) {
                // A null result keeps the drop as it was.
                DropItem drop = replayPolicy.expireReplayWindow((DropItem) item, now);
                if (drop == null) {
                    drop = (DropItem) item;
                }
                // A viewed drop stays only while now is before its expiresAt, so at exactly
                // expiresAt it is removed. Drops with any other status always stay.
                if (!(drop.status instanceof DropViewed) || now.isBefore(((DropViewed) drop.status).expiresAt)) {
                    drops.add(drop);
                }
            }
            // When no drop changed, nothing is written, which keeps repeated checks from replacing
            // the state when nothing happened.
            if (drops.equals(s.drops)) {
                return;
            }
            s = ScreenState.copy(s, false, null, null, null, null, null, drops, null, null, null, null, false, false,
                    false, null, false, false, null, false, null, 1048511);
        } while (!state.compareAndSet(value, s));
    }

    // ---- drops ----

    /** GET /v1/drops into the timeline (suspend form; runs on the caller's thread). */
    public Object refreshDrops(boolean showErrors, Continuation continuation) {
        DropSession current = session;
        if (current != null) {
            try {
                // The list replaces drops exactly as returned. Mask 1048511 touches only that
                // field.
                List drops = api.listDrops(current.authToken);
                Object value;
                while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false, null,
                        null, null, null, null, drops, null, null, null, null, false, false, false, null, false, false,
                        null, false, null, 1048511))) {
                }
            } catch (IOException | RuntimeException error) {
                report(showErrors, "Die Drops konnten nicht geladen werden: ", error);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shown errors get the prefix plus describeError's text. Logged ones keep the full throwable,
     * with the prefix as the log message.
     */
    private void report(boolean show, String prefix, Throwable error) {
        if (show) {
            showMessage(prefix + describeError(error));
        } else {
            Log.w("LitDrop", prefix, error);
        }
    }

    boolean localPreview() {
        Pairing pairing = current().pairing;
        // Preview pairings are recognised by their id prefix alone. The preview drop ids that
        // SendTask makes use the same prefix.
        return pairing instanceof ActivePairing && ((ActivePairing) pairing).pairingId.startsWith("debug-");
    }

    /**
     * Shows dropId in the viewer (the next one of the viewer's list), or closes the viewer for null.
     * A fetched drop's decrypted file is deleted as soon as the viewer leaves it.
     */
    public void openDrop(String dropId) {
        // Leaving the current drop is based on this one snapshot; only the final writes use
        // compare-and-set.
        ScreenState s = current();
        boolean local = localPreview();
        // Preview media are the drop's only stored copy and stay on disk.
        if (s.viewedId != null && !local) {
            Object media = s.mediaById.get(s.viewedId);
            if (media != null) {
                ((MediaItem) media).file.delete();
            }
        }
        // A fresh map, so the old state's map is never edited. Removing a null viewedId does
        // nothing.
        Map media = new HashMap(s.mediaById);
        if (!local) {
            media.remove(s.viewedId);
        }
        // Only a preview drop the viewer is leaving changes status here; otherwise the list stays
        // as it is.
        List drops = local && s.viewedId != null ? leaveLocalDrop(s, Instant.now()) : s.drops;
        if (dropId == null) {
            Object value;
            // Closing keeps capture but clears viewedId, empties viewerIds and resets mediaLoading
            // and replay.
            while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false, null,
                    null, null, null, TimelineScreen.INSTANCE, drops, null, media, null, Collections.emptyList(), false,
                    false, false, null, false, false, null, false, null, 1040543))) {
            }
            // The same task that returnToTimeline launches after showing the timeline.
            launch(new ViewModelTask(this, null, 4));
            return;
        }
        boolean replay = false;
        // A drop counts as a replay when its status is the replay window. An id that is not in the
        // list gives false.
        for (Object item : s.drops) {
            if (((DropItem) item).id.equals(dropId)) {
                replay = ((DropItem) item).status instanceof DropRetryWindow;
            }
        }
        // Each open gets a higher number. The fetch carries it, so an older fetch that finishes
        // late can be told apart from the latest.
        long request = requestCounter.incrementAndGet();
        Object value;
        // Mask 1041567 keeps viewerIds, so stepping through the viewer's list does not lose it.
        // mediaLoading is set only for fetched drops.
        while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false, null, null,
                null, null, ViewerScreen.INSTANCE, drops, null, media, dropId, null, !local, replay, false, null, false,
                false, null, false, null, 1041567))) {
        }
        // Preview media are already in mediaById, so only fetched drops start a download.
        if (!local) {
            CoreUtils.launch(scope, IoScheduler.INSTANCE, null, new FetchMediaAction(this, dropId, request, null), 2);
        }
    }

    /**
     * The preview drop the viewer leaves: a first view opens its replay window, a replay uses it
     * up (VariantHolder kind 6).
     */
    private List leaveLocalDrop(ScreenState s, Instant now) {
        // Rebuilds the list in order and changes only the drop the viewer is leaving. An unseen
        // drop records its first view, a drop opened as a replay spends it, and a drop with any
        // other status is kept. A null result from replayPolicy keeps the drop unchanged.
        List drops = new ArrayList();
        for (Object item : s.drops) {
            DropItem drop = (DropItem) item;
            if (drop.id.equals(s.viewedId)) {
                DropItem left = drop.status instanceof DropUnseen ? replayPolicy.recordFirstView(drop, now)
                        : s.replay ? replayPolicy.update(drop, now) : drop;
                drop = left != null ? left : drop;
            }
            drops.add(drop);
        }
        return drops;
    }

    /** Back to the timeline from settings or the camera; the drops are loaded again. */
    public void returnToTimeline() {
        Object value;
        // Mask 1048543 replaces only screen.
        while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false, null, null,
                null, null, TimelineScreen.INSTANCE, null, null, null, null, null, false, false, false, null, false,
                false, null, false, null, 1048543))) {
        }
        launch(new ViewModelTask(this, null, 4));
    }

    // ---- settings and lock ----

    /** Push on or off, stored as push_enabled; the push worker then registers or removes the token. */
    public void setPushEnabled(boolean enabled) {
        try {
            // commit writes synchronously and returns false on failure. The exception turns that
            // failure into the error dialog below, before any state changes.
            if (!settings.prefs.edit().putBoolean("push_enabled", enabled).commit()) {
                throw new IllegalStateException("Die Push-Einstellung konnte nicht gespeichert werden.");
            }
            // Reloads the settings so their state matches what was just written.
            settings.reload();
            Object value;
            // Mask 983039 replaces only pushEnabled.
            while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, false, null,
                    null, null, null, null, null, null, null, null, null, false, false, false, null, false, enabled,
                    null, false, null, 983039))) {
            }
            // The worker is queued only after the setting is saved and put into the state.
            schedulePushSync(application);
        } catch (RuntimeException error) {
            showMessage("Push konnte nicht geändert werden: " + error.getMessage());
        }
    }

    /** Lets the push worker register or remove this device's push token. */
    static void schedulePushSync(Context context) {
        // Enqueues a new one-time request on every call; earlier requests are not replaced.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(PushRegistrationWorker.class));
    }

    /** The notifications setting is the push setting. */
    public void setNotificationsEnabled(boolean enabled) {
        setPushEnabled(enabled);
    }

    /** Covers the screens while the app lock is on; MainActivity calls it on stop. */
    public void lock() {
        // Reads the stored setting, not appLockEnabled in the state.
        if (!((AppSettings) settings.state.getValue()).lockEnabled) {
            return;
        }
        setBlocking(true, null);
    }

    /** The device unlock succeeded. */
    public void unlock() {
        // Also clears any lock screen error.
        setBlocking(false, null);
    }

    public void showUnlockError(String message) {
        // While the app is blocked, the error goes to the lock screen text; otherwise it goes to
        // the message dialog.
        if (((ScreenState) state.getValue()).blocking) {
            setBlocking(true, message);
        } else {
            showMessage(message);
        }
    }

    private void setBlocking(boolean blocking, String info) {
        Object value;
        // Mask 1048572 replaces only blocking and blockingInfo.
        while (!state.compareAndSet(value = state.getValue(), ScreenState.copy((ScreenState) value, blocking, info,
                null, null, null, null, null, null, null, null, null, false, false, false, null, false, false, null,
                false, null, 1048572))) {
        }
    }

    public void showCaptureError(String message) {
        showMessage(message);
    }

    // ---- update ----

    /** Downloads and checks the offered APK; installPath then asks for the system installer. */
    public void startUpdateDownload() {
        Object value;
        ScreenState s;
        do {
            s = (ScreenState) (value = state.getValue());
            // With no offered update, or with a download already running, no new download starts.
            if (s.availableUpdate == null || s.downloading) {
                return;
            }
        } while (!state.compareAndSet(value, ScreenState.copy(s, false, null, null, null, null, null, null, null,
                null, null, null, false, false, false, null, false, false, null, true, null, 769023)));
        launch(new ViewModelTask(this, null, 3));
    }
}
