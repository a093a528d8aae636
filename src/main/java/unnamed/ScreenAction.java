package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import de.mellevex.litdrop.MainActivity;

import java.io.File;
import java.time.Instant;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenAction extends FunctionReference implements ValueProvider {
    // selects which bound action get() runs
    public final int classId;

    public ScreenAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        // The superclass receives the same values in a different order, with flags placed before
        // owner and receiver.
        super(arity, flags, owner, receiver, name, signature);
        this.classId = classId;
    }

    @Override
    public final Object get() {
        try {
            // Returned by every action that runs only for its effect; cases 0, 2 and 4 return
            // their own values and case 5 returns an id or null.
            Unit result = Unit.INSTANCE;
            Object target = receiver;
            switch (classId) {
                case 0: {
                    View view = (View) target;
                    // Content capture is prepared only on API level 30 and above; on older levels
                    // the session is read directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowInsetsHelper.prepareContentCapture(view);
                    }
                    ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                    // Returns null when the view has no content capture session, otherwise a
                    // handle wrapping the session and the view.
                    return contentCaptureSession != null
                            ? new ContentCaptureHandle(24, contentCaptureSession, view, false)
                            : null;
                }
                case 1:
                    ((Runnable) target).run();
                    return result;
                case 2:
                    // Hands back whatever the Computable produces, unchanged.
                    return ((Computable) target).compute();
                case 3: {
                    FocusInvalidator invalidator = (FocusInvalidator) target;
                    FastSet targetNodes = invalidator.targetNodes;
                    FastSet eventNodes = invalidator.eventNodes;
                    FocusController owner = invalidator.owner;
                    // Read once, so the branches below act on the same target even if the owner's
                    // active target changes during the notifications.
                    FocusTarget activeTarget = owner.getActiveTarget();
                    FocusStatus inactive = FocusStatus.Inactive;
                    if (activeTarget == null) {
                        // without a focused target every pending event node becomes inactive
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        // Groups are scanned from 0 to lastGroup, which is two below the metadata
                        // length; a metadata array of length 1 gives -1 and skips the scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // the group holds at least one occupied slot
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for every group before the last and 7 for the last:
                                    // with lastGroup 1, group 0 yields 8 - (~(-1) >>> 31) = 8 and
                                    // group 1 yields 8 - (~0 >>> 31) = 7.
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // A metadata byte below 128 marks an occupied slot, and
                                        // its element lives at index group * 8 + slot.
                                        if ((slots & 0xffL) < 128L) {
                                            ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                        }
                                        // Moves the next slot's metadata byte into the low eight
                                        // bits.
                                        slots >>= 8;
                                    }
                                    // Only the last group has a count below 8, so this ends the
                                    // scan once the last group is done.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (activeTarget.attached) {
                        // Re-evaluates the active target only when it is itself pending, before
                        // its state is read.
                        if (targetNodes.contains(activeTarget)) {
                            activeTarget.invalidateFocus();
                        }
                        // Read after the possible invalidation, so listeners receive the target's
                        // updated state.
                        FocusStatus activeStatus = activeTarget.getFocusState();
                        if (!activeTarget.node.attached) {
                            // The ancestor walk below requires an attached node.
                            Checks.fail("visitAncestors called on an unattached node");
                        }
                        ElementNode current = activeTarget.node;
                        TreeNode treeNode = Helpers.requireTreeNode(activeTarget);
                        int focusTargets = 0;
                        while (treeNode != null) {
                            // Skips a whole tree node when none of its children carry the kind
                            // bits in 0x1400.
                            if ((treeNode.nodes.head.childKindSet & 0x1400) != 0) {
                                for (; current != null; current = current.parent) {
                                    int kindSet = current.kindSet;
                                    if ((kindSet & 0x1400) != 0) {
                                        // Counts nodes carrying bit 0x400 met on the way up,
                                        // starting at the active target, so focusTargets reflects
                                        // how many such nodes lie between the listener and the
                                        // focused target.
                                        if ((kindSet & 0x400) != 0) {
                                            focusTargets++;
                                        }
                                        if (current instanceof FocusEventListener && eventNodes.contains(current)) {
                                            // While at most one counted node has been passed, the
                                            // listener receives the active target's own state;
                                            // listeners farther up receive ActiveParent.
                                            if (focusTargets <= 1) {
                                                ((FocusEventListener) current).onFocusEvent(activeStatus);
                                            } else {
                                                ((FocusEventListener) current).onFocusEvent(FocusStatus.ActiveParent);
                                            }
                                            // Removed from the pending set so the sweep below does
                                            // not also send it Inactive.
                                            eventNodes.remove(current);
                                        }
                                    }
                                }
                            }
                            treeNode = treeNode.getParent();
                            if (treeNode != null) {
                                NodeList nodes = treeNode.nodes;
                                if (nodes != null) {
                                    // Continues the walk from the last node of the parent tree
                                    // node; a missing parent or node list sets current to null and
                                    // ends the walk.
                                    current = nodes.tail;
                                    continue;
                                }
                            }
                            current = null;
                        }
                        // event nodes not reached from the focused target become inactive
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((slots & 0xffL) < 128L) {
                                            ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Focus is reset when no target is active or the root target has become
                    // Inactive after the notifications.
                    if (owner.getActiveTarget() == null || owner.rootTarget.getFocusState() == inactive) {
                        owner.resetFocus();
                    }
                    // Both pending sets are emptied and scheduled is cleared only after every
                    // notification, so events queued during this pass are dropped with the rest.
                    targetNodes.clear();
                    eventNodes.clear();
                    invalidator.scheduled = false;
                    return result;
                }
                case 4:
                    return FocusTarget.stateOf(((FocusSource) target).focusNode);
                case 5: {
                    StateCell state = ((ScreenViewModel) target).state;
                    // Created once outside the retry loop, so every retry appends the same item
                    // and the returned id always matches the stored bar.
                    TextBarItem textBarItem = new TextBarItem(UUID.randomUUID().toString(), "", 0.5F, 0.5F);
                    int added = 0;
                    try {
                        Object expected;
                        ScreenState updated;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            updated = (ScreenState) value;
                            MediaItem recording = updated.capture;
                            // A bar is appended only when a capture exists and sending is false;
                            // otherwise updated stays the value just read and compareAndSet writes
                            // it back unchanged.
                            if (!updated.sending && recording != null) {
                                updated = ScreenState.copy(updated, false, null, null, null, null, null, null,
                                        MediaItem.copy(recording, null, CollectionsKt.plus(recording.textBars, textBarItem), null, 11),
                                        null, null, null, false, false, false, null, false, false, null, false, null,
                                        1048447);
                                added = 1;
                            }
                        } while (!state.compareAndSet(expected, updated));
                        // Returns null when no bar was appended, so callers get an id only for a
                        // stored bar.
                        if (added == 0) {
                            return null;
                        }
                    } catch (RuntimeException e) {
                        Object value;
                        // Writes the failure text into the state with its own retry loop, then
                        // returns null instead of an id.
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null,
                                        null, null, null, false, false, false,
                                        "Der Textbalken konnte nicht hinzugef\u00fcgt werden: " + e.getMessage(),
                                        false, false, null, false, null, 1032191))) {}
                        return null;
                    }
                    return textBarItem.id;
                }
                case 6: {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    // The capture is read once and passed to CaptureTask as is, even when it is
                    // null.
                    MediaItem recording = ((ScreenState) viewModel.state.getValue()).capture;
                    CloseableScope scope = ViewModelScopes.scopeOf(viewModel);
                    // The task runs on the IO scheduler within the view model's scope, so get
                    // returns before it finishes.
                    CoreUtils.launch(scope, IoScheduler.INSTANCE, null, new CaptureTask(recording, viewModel, null, 7), 2);
                    return result;
                }
                case 7: {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    StateCell state = viewModel.state;
                    MediaItem recording = ((ScreenState) state.getValue()).capture;
                    // Without a capture nothing is launched and only a message is shown.
                    if (recording == null) {
                        viewModel.showMessage("Es ist keine Aufnahme zum Senden vorhanden.");
                    } else {
                        Object value;
                        // The state copy with its true flag is stored before SendTask is launched,
                        // so the change is already visible while sending runs.
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null,
                                        null, null, null, false, false, true, null, false, false, null, false, null,
                                        1023999))) {}
                        CloseableScope scope = ViewModelScopes.scopeOf(viewModel);
                        // SendTask receives the capture read above, not one read again after the
                        // state change.
                        CoreUtils.launch(scope, IoScheduler.INSTANCE, null, new SendTask(viewModel, recording, null, 10), 2);
                    }
                    return result;
                }
                case 8:
                    ((ScreenViewModel) target).openDrop(null);
                    return result;
                case 9: {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    try {
                        ScreenState value = (ScreenState) viewModel.state.getValue();
                        Screen screen = value.screen;
                        List dropIds = value.viewerIds;
                        // Acts only on the viewer screen while media is not loading; in any other
                        // state the call does nothing.
                        if (Intrinsics.areEqual(screen, ViewerScreen.INSTANCE) && !value.mediaLoading) {
                            // The currently viewed id must be in viewerIds, otherwise the error
                            // text is shown via the catch below.
                            int index = dropIds.indexOf(value.viewedId);
                            if (index < 0) {
                                throw new IllegalStateException("Der ge\u00f6ffnete Drop fehlt in der Ansichtsfolge.");
                            }
                            int nextIndex = index + 1;
                            // Takes the following id, or null past the end: with viewerIds [a, b]
                            // and b viewed, nextIndex 2 equals the size, so openDrop receives
                            // null.
                            String nextId = (String) (nextIndex >= 0 && nextIndex < dropIds.size() ? dropIds.get(nextIndex) : null);
                            Pairing pairing = value.pairing;
                            ActivePairing activePairing = pairing instanceof ActivePairing ? (ActivePairing) pairing : null;
                            // debug pairings can only show drops that exist as local files
                            if (nextId != null && activePairing != null
                                    && StringsKt.startsWith(activePairing.pairingId, "debug-", false)) {
                                MediaItem recording = (MediaItem) value.mediaById.get(nextId);
                                File file;
                                // For debug pairings the next drop needs a stored media item whose
                                // file exists as a regular file; otherwise opening is refused with
                                // an error.
                                if (recording == null || (file = recording.file) == null || !file.isFile()) {
                                    throw new IllegalStateException("Der n\u00e4chste Drop ist nicht mehr verf\u00fcgbar.");
                                }
                            }
                            viewModel.openDrop(nextId);
                        }
                    } catch (RuntimeException e) {
                        // Any failure above, including the checks thrown here, becomes a message
                        // instead of propagating.
                        viewModel.showMessage("Der n\u00e4chste Drop konnte nicht ge\u00f6ffnet werden: " + e.getMessage());
                    }
                    return result;
                }
                case 10:
                    ((ScreenViewModel) target).returnToTimeline();
                    return result;
                case 11: {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    StateCell updateCheckRunning = viewModel.updateCheckRunning;
                    try {
                        // The switch from FALSE to TRUE lets only one caller start an update
                        // check; while a check is running, further calls do nothing.
                        if (updateCheckRunning.compareAndSet(Boolean.FALSE, Boolean.TRUE)) {
                            StateCell state = viewModel.state;
                            Object value;
                            // The state is changed before UpdateCheckJob is launched, so the
                            // change is visible when the job starts.
                            while (!state.compareAndSet(value = state.getValue(),
                                    ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null,
                                            null, null, null, null, false, false, false, null, false, false, null,
                                            false, null, 1032191))) {}
                            CloseableScope scope = ViewModelScopes.scopeOf(viewModel);
                            CoreUtils.launch(scope, IoScheduler.INSTANCE, null, new UpdateCheckJob(viewModel, null, 2), 2);
                        }
                    } catch (Exception e) {
                        // Resets the running flag on failure, so a later attempt can start a check
                        // again.
                        updateCheckRunning.updateState(null, Boolean.FALSE);
                        viewModel.showMessage("Die Updatepr\u00fcfung konnte nicht gestartet werden: "
                                .concat(ScreenViewModel.describeError(e)));
                    }
                    return result;
                }
                case 12:
                    ((ScreenViewModel) target).unpair();
                    return result;
                case 13:
                    ((ScreenViewModel) target).clearTransientError();
                    return result;
                // Same action as case 13.
                case 14:
                    ((ScreenViewModel) target).clearTransientError();
                    return result;
                case 15: {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    StateCell state = viewModel.state;
                    try {
                        // The state is changed only while no download is running; otherwise the
                        // call leaves it as it is.
                        if (!((ScreenState) state.getValue()).downloading) {
                            Object value;
                            while (!state.compareAndSet(value = state.getValue(),
                                    ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null,
                                            null, null, null, null, false, false, false, null, false, false, null,
                                            false, null, 917503))) {}
                        }
                    } catch (RuntimeException e) {
                        viewModel.showMessage("Der Updatehinweis konnte nicht geschlossen werden: " + e.getMessage());
                    }
                    return result;
                }
                case 16: {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    StateCell state = viewModel.state;
                    // Name and code are read once from the current pairing inputs and used for
                    // both validation and the launched job.
                    PairingInput inputs = ((ScreenState) state.getValue()).pairingInput;
                    String name = inputs.name;
                    String code = inputs.code;
                    String error;
                    try {
                        // Checks in order: name not blank, trimmed name at most 30 characters,
                        // code not blank; the first failure becomes the error text.
                        if (StringUtils.isBlank(name)) {
                            error = "Bitte gib deinen Namen ein.";
                        } else if (StringUtils.trim(name).toString().length() > 30) {
                            error = "Der Name darf h\u00f6chstens 30 Zeichen enthalten.";
                        } else if (StringUtils.isBlank(code)) {
                            error = "Bitte gib euren gemeinsamen Code ein.";
                        } else {
                            error = null;
                        }
                    } catch (RuntimeException e) {
                        String message = e.getMessage();
                        error = "Die Eingaben konnten nicht gepr\u00fcft werden: "
                                .concat(message == null ? "Unbekannter Fehler" : message);
                    }
                    if (error != null) {
                        Object value;
                        // Stores only the error text and leaves the screen unchanged.
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState.copy((ScreenState) value, false, null, null, error, null, null, null, null,
                                        null, null, null, false, false, false, null, false, false, null, false, null,
                                        1048567))) {}
                    } else {
                        Object value;
                        // Stores a pending pairing with the trimmed name and the code as typed,
                        // switches to the waiting screen, then launches ResumableJob with the
                        // original inputs.
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState.copy((ScreenState) value, false, null, null, null,
                                        new PendingPairing(StringUtils.trim(name).toString(), code),
                                        WaitingScreen.INSTANCE, null, null, null, null, null, false, false, false,
                                        null, false, false, null, false, null, 1048519))) {}
                        CloseableScope scope = ViewModelScopes.scopeOf(viewModel);
                        CoreUtils.launch(scope, IoScheduler.INSTANCE, null, new ResumableJob(viewModel, inputs, null, 3), 2);
                    }
                    return result;
                }
                case 17: {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    StateCell state = viewModel.state;
                    UpdateInfo updateInfo = ((ScreenState) state.getValue()).availableUpdate;
                    // Without an available update the call does nothing.
                    if (updateInfo != null) {
                        try {
                            // Skipping is refused while a download is running, and the refusal is
                            // reported as a message.
                            if (((ScreenState) state.getValue()).downloading) {
                                throw new IllegalStateException("Der Download l\u00e4uft bereits.");
                            }
                            // The skipped version is persisted through prefs first, and
                            // checkResult turns a failed result into an exception, so the state
                            // changes only after a successful save.
                            Helpers.checkResult(viewModel.prefs.skipVersion(updateInfo.version));
                            Object value;
                            while (!state.compareAndSet(value = state.getValue(),
                                    ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null,
                                            null, null, null, null, false, false, false, null, false, false, null,
                                            false, null, 917503))) {}
                        } catch (Exception e) {
                            viewModel.showMessage("Die Updateversion konnte nicht \u00fcbersprungen werden: " + e.getMessage());
                        }
                    }
                    return result;
                }
                case 18: {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    CloseableScope scope = ViewModelScopes.scopeOf(viewModel);
                    // Launches ViewModelTask on the IO scheduler and returns at once.
                    CoreUtils.launch(scope, IoScheduler.INSTANCE, null, new ViewModelTask(viewModel, null, 1), 2);
                    return result;
                }
                case 19: {
                    ScreenViewModel viewModel = (ScreenViewModel) target;
                    StateCell state = viewModel.state;
                    try {
                        // Only builds with debugPairingEnabled set may open the local preview.
                        if (!viewModel.debugPairingEnabled) {
                            throw new IllegalStateException("Die lokale Vorschau ist nur in Debug-Builds verf\u00fcgbar.");
                        }
                        Pairing pairing = ((ScreenState) state.getValue()).pairing;
                        PendingPairing pendingPairing = pairing instanceof PendingPairing ? (PendingPairing) pairing : null;
                        // A PendingPairing must be waiting, since its name becomes the local name
                        // of the new pairing.
                        if (pendingPairing == null) {
                            throw new IllegalStateException("Es wartet keine lokale Kopplung.");
                        }
                        // Captured once before the loop, so every retry builds the same
                        // timestamps.
                        Instant instant = Instant.now();
                        Object expected;
                        ScreenState current;
                        ActivePairing debugPairing;
                        List drops;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            current = (ScreenState) value;
                            // Each retry builds a new pairing with a fresh random id; the id
                            // always starts with the debug- prefix that case 9 checks.
                            debugPairing = new ActivePairing(pendingPairing.name, "Testperson", "debug-" + UUID.randomUUID());
                            // The timeline gets exactly one drop, created 600 seconds ago and
                            // viewed 300 seconds ago, with a second viewing timestamp 86100
                            // seconds ahead.
                            drops = CollectionsKt.listOf(new DropItem("debug-consumed", "Testperson", MediaKind.VIDEO,
                                    instant.minusSeconds(600L),
                                    new DropViewed(instant.minusSeconds(300L), instant.plusSeconds(86100L)), 16));
                        } while (!state.compareAndSet(expected,
                                ScreenState.copy(current, false, null, null, null, debugPairing, TimelineScreen.INSTANCE,
                                        drops, null, null, null, null, false, false, false, null, false, false, null,
                                        false, null, 1048463)));
                    } catch (RuntimeException e) {
                        Object value;
                        // On failure the error text is stored and pairing and screen stay
                        // unchanged.
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null,
                                        null, null, null, false, false, false,
                                        "Die lokale Vorschau konnte nicht ge\u00f6ffnet werden: " + e.getMessage(),
                                        false, false, null, false, null, 1032191))) {}
                    }
                    return result;
                }
                case 20: {
                    StateCell state = ((ScreenViewModel) target).state;
                    try {
                        Object value;
                        // Switches the screen to settings; a failure is written into the state as
                        // error text.
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState.copy((ScreenState) value, false, null, null, null, null,
                                        SettingsScreen.INSTANCE, null, null, null, null, null, false, false, false,
                                        null, false, false, null, false, null, 1048543))) {}
                    } catch (RuntimeException e) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null,
                                        null, null, null, false, false, false,
                                        "Die Einstellungen konnten nicht ge\u00f6ffnet werden: " + e.getMessage(),
                                        false, false, null, false, null, 1032191))) {}
                    }
                    return result;
                }
                case 21: {
                    StateCell state = ((ScreenViewModel) target).state;
                    try {
                        Object value;
                        // Switches the screen to the camera; this copy passes a different mask
                        // than the settings case.
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState.copy((ScreenState) value, false, null, null, null, null,
                                        CameraScreen.INSTANCE, null, null, null, null, null, false, false, false,
                                        null, false, false, null, false, null, 1032159))) {}
                    } catch (RuntimeException e) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null,
                                        null, null, null, false, false, false,
                                        "Die Kamera konnte nicht ge\u00f6ffnet werden: " + e.getMessage(),
                                        false, false, null, false, null, 1032191))) {}
                    }
                    return result;
                }
                // Same action as case 10.
                case 22:
                    ((ScreenViewModel) target).returnToTimeline();
                    return result;
                case 23: {
                    MainActivity mainActivity = (MainActivity) target;
                    // Delegates to the activity.
                    mainActivity.startDeviceUnlock();
                    return result;
                }
                case 24: {
                    MainActivity mainActivity = (MainActivity) target;
                    try {
                        // When installs from this app are not allowed, the system settings screen
                        // for this package opens and the user is asked to tap download again; no
                        // download starts on this path.
                        if (!mainActivity.getPackageManager().canRequestPackageInstalls()) {
                            mainActivity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                    Uri.parse("package:" + mainActivity.getPackageName())));
                            mainActivity.getAppViewModel()
                                    .showMessage("Bitte Installationen aus LitDrop erlauben und danach erneut auf Jetzt herunterladen tippen.");
                        } else {
                            // Starts the download only once install permission is present.
                            mainActivity.getAppViewModel().startUpdateDownload();
                        }
                    } catch (RuntimeException e) {
                        mainActivity.getAppViewModel()
                                .showMessage("Die Updatefreigabe konnte nicht ge\u00f6ffnet werden: " + e.getMessage());
                    }
                    return result;
                }
                default: {
                    ConnectionController controller = (ConnectionController) target;
                    CoroutineScope coroutineScope = controller.coroutineScope;
                    // Both fields must be set before this action runs, and each missing one fails
                    // with its field name.
                    if (coroutineScope == null) {
                        CoreUtils.throwUninitialized("coroutineScope");
                        throw null;
                    }
                    // The scope is cancelled before listening stops and the channel closes, so no
                    // coroutine in that scope keeps using the connection.
                    kotlinx.coroutines.CoroutineScopeKt.cancel(coroutineScope, null);
                    controller.stopListening();
                    ConnectionManager connectionManager = controller.connectionManager;
                    if (connectionManager == null) {
                        CoreUtils.throwUninitialized("connectionManager");
                        throw null;
                    }
                    connectionManager.channel.close();
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked ones, leaves get without being wrapped; rethrow
            // never returns, its return type only permits the throw form.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
