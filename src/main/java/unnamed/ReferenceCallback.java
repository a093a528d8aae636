/*
 * Routes a one-argument callback to one of many handlers, chosen by the kind number stored at
 * construction; each handler casts the bound receiver and the argument to the types it expects.
 * Several handlers work on a screen view model's state cell. They read the current ScreenState,
 * build a changed copy and retry compareAndSet until no concurrent write slipped in between. On a
 * RuntimeException they record or show a message instead. Other kinds open a drop, start an update
 * install, toggle push, reorder and prune a pending queue, start playback, listener and job work,
 * and turn editor key events into text inserts or edit actions. Any throwable escaping a handler
 * leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.core.content.FileProvider;

import de.mellevex.litdrop.MainActivity;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The receiver held by BoundReference is the object each branch of invoke acts on, so the
 * receiver's runtime type must match what the chosen kind casts it to, or a ClassCastException
 * leaves invoke.
 */
public final class ReferenceCallback extends BoundReference implements Callback {
    /**
     * Selects the invoke branch: 0 to 17 each have their own case, and every other value falls to
     * the editor key handler in the default branch.
     */
    public final int kind;

    /**
     * Forwards the reference data to BoundReference with flags moved ahead of owner and receiver;
     * only kind is kept here.
     */
    public ReferenceCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    /**
     * Opens the drop with the same id as the argument, looked up in the current screen state. A
     * drop that is outgoing, or any drop while the state owner is Identity.LOCAL, is ignored
     * without error. Always returns Unit.INSTANCE; failures reach the user through
     * showMessage.
     */
    private final Object openDrop(Object obj) {
        DropItem targetDrop = (DropItem) obj;
        // The null check runs before the try block, so a null argument throws out of the method
        // instead of becoming a user message.
        targetDrop.getClass();
        ScreenViewModel screenViewModel = (ScreenViewModel) this.receiver;
        // The same ViewerScreen instance serves as the guard in the check below and as the screen
        // written into the state when opening succeeds.
        Screen localIdentity = ViewerScreen.INSTANCE;
        StateCell stateFlow = screenViewModel.state;
        try {
            // Outgoing drops, and any drop while the current screen already equals ViewerScreen,
            // fall through to the Unit return with no state change and no message.
            if (targetDrop.direction != Direction.OUTGOING && !Intrinsics.areEqual(((ScreenState) stateFlow.getValue()).screen, localIdentity)) {
                // One timestamp is taken and used both for the last-seen update and for the
                // retry-window deadline check, so both agree on "now".
                Instant now = Instant.now();
                now.getClass();
                screenViewModel.setLastSeen(now);
                // The state is read again after setLastSeen; the drop list, pairing and media map
                // below all come from this single snapshot.
                ScreenState screenState = (ScreenState) stateFlow.getValue();
                List drops = screenState.drops;
                // The argument may be an out-of-date copy, so the drop is looked up by id in the
                // current list and its status is taken from there; the first drop with a matching
                // id wins.
                Iterator it = drops.iterator();
                Object next = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object element = it.next();
                    if (Intrinsics.areEqual(((DropItem) element).id, targetDrop.id)) {
                        next = element;
                        break;
                    }
                }
                DropItem target = (DropItem) next;
                if (target == null) {
                    throw new IllegalStateException("Der Drop ist nicht mehr vorhanden.");
                }
                // Unseen drops pass straight on, a retry window passes only before its deadline, a
                // viewed drop is refused, and any other status type ends in
                // NoWhenBranchMatchedException, which the catch below also turns into a message.
                DropStatus status = target.status;
                if (!Intrinsics.areEqual(status, DropUnseen.INSTANCE)) {
                    if (!(status instanceof DropRetryWindow)) {
                        if (status instanceof DropViewed) {
                            throw new IllegalStateException("Dieser Drop wurde bereits angesehen.");
                        }
                        throw new NoWhenBranchMatchedException();
                    }
                    // isBefore is strict, so a now equal to the deadline already counts as
                    // expired.
                    if (!now.isBefore(((DropRetryWindow) status).deadline)) {
                        throw new IllegalStateException("Das Wiederholungsfenster ist abgelaufen.");
                    }
                }
                // For an unseen drop the range is whatever DropIds.unopened yields for the whole
                // list; for a retry window it is just this drop's id.
                List range = status instanceof DropUnseen ? DropIds.unopened(drops) : CollectionsKt.listOf(target.id);
                // The drop actually opened is the first id of the range, which for an unseen drop
                // can differ from the one tapped: with range [d2, d5] and d5 tapped, d2 is opened.
                // An empty range ends with a message.
                String dropId = (String) CollectionsKt.firstOrNull(range);
                if (dropId == null) {
                    throw new IllegalStateException("Es gibt keinen ungeöffneten Drop mehr.");
                }
                // Finds the drop for the chosen id in the same snapshot; if none matches, the
                // NoSuchElementException is a RuntimeException and ends as a user message like the
                // other failures.
                Iterator it3 = drops.iterator();
                Object drop;
                while (true) {
                    if (!it3.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object element2 = it3.next();
                    if (Intrinsics.areEqual(((DropItem) element2).id, dropId)) {
                        drop = element2;
                        break;
                    }
                }
                DropItem drop3 = (DropItem) drop;
                Pairing pairing = screenState.pairing;
                // Any pairing that is not an ActivePairing, including null, is treated as not
                // paired and refused.
                ActivePairing litDrop = pairing instanceof ActivePairing ? (ActivePairing) pairing : null;
                if (litDrop == null) {
                    throw new IllegalStateException("LitDrop ist nicht gekoppelt.");
                }
                // Pairing ids starting with "debug-" open media already present in mediaById
                // instead of fetching it; the prefix check is case-sensitive.
                if (StringsKt.startsWith(litDrop.pairingId, "debug-", false)) {
                    MediaItem item = (MediaItem) screenState.mediaById.get(dropId);
                    if (item == null) {
                        throw new IllegalStateException("Das Medium ist noch nicht lokal verfügbar.");
                    }
                    // The media entry alone is not enough: its file must still exist as a regular
                    // file, otherwise opening is refused.
                    if (!item.file.isFile()) {
                        throw new IllegalStateException("Das Medium wurde bereits entfernt.");
                    }
                    Object value;
                    // Retries until no other writer changed the state between read and write; the
                    // copy switches to the viewer screen and stores the drop id, the range and
                    // whether the drop was in a retry window.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ScreenState.copy((ScreenState) value, false, null, null, null, null, localIdentity, null, null, null, dropId, range, false, drop3.status instanceof DropRetryWindow, false, null, false, false, null, false, null, 1024479))) {
                    }
                } else {
                    // The counter is bumped before the state write and its new value is handed to
                    // the fetch action, so each fetch launched here carries a distinct number.
                    long jIncrementAndGet = screenViewModel.requestCounter.incrementAndGet();
                    Object value;
                    // Same state change as the debug path, except that the twelfth copy argument
                    // is true instead of false.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ScreenState.copy((ScreenState) value, false, null, null, null, null, localIdentity, null, null, null, dropId, range, true, drop3.status instanceof DropRetryWindow, false, null, false, false, null, false, null, 1024479))) {
                    }
                    // The fetch runs in the view model's coroutine scope on IoScheduler; this
                    // method returns without waiting for it.
                    CoroutineScope scope = Conversions.scopeOf(screenViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = IoScheduler.INSTANCE;
                    CoreUtils.launch(scope, dispatcher, null, new FetchMediaAction(screenViewModel, dropId, jIncrementAndGet, null), 2);
                }
            }
        } catch (RuntimeException error) {
            // Every RuntimeException from the steps above, including the IllegalStateExceptions
            // thrown for each refused case, becomes one message with its text appended; no state
            // change made before the failure is rolled back.
            screenViewModel.showMessage("Der Drop kann nicht geöffnet werden: " + error.getMessage());
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts the system installer for an APK kept under the cache's updates directory. Returns
     * Boolean true once the activity has been started, or false after showing a message.
     */
    private final Object installUpdate(Object obj) {
        String path = (String) obj;
        path.getClass();
        MainActivity mainActivity = (MainActivity) this.receiver;
        int i = MainActivity.NO_REQUEST;
        mainActivity.getClass();
        try {
            // Both paths are canonicalised first, so ".." segments and symbolic links are resolved
            // before the prefix comparison below.
            File finalCache = new File(mainActivity.getCacheDir(), "updates").getCanonicalFile();
            File finalCanonicalFile = new File(path).getCanonicalFile();
            // The trailing separator means a sibling directory such as "updates-old" does not
            // match the prefix, and the updates directory itself is not accepted as the file.
            String canonicalUpdateCacheDir = finalCache.getPath() + File.separator;
            String path2 = finalCanonicalFile.getPath();
            path2.getClass();
            // The file must lie under the updates directory and be a regular file; a missing file
            // or a directory is refused with the same message.
            if (!StringsKt.startsWith(path2, canonicalUpdateCacheDir, false) || !finalCanonicalFile.isFile()) {
                throw new IllegalStateException("Die geprüfte Updatedatei ist nicht verfügbar.");
            }
            // The content URI uses the authority formed from the package name plus ".files", which
            // must match a FileProvider declared for the app, or getUriForFile throws and the
            // catch reports it.
            Uri uri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".files", finalCanonicalFile);
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI, and
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            Intent intent = new Intent("android.intent.action.VIEW").setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mainActivity.startActivity(intent);
            return true;
        } catch (Exception error) {
            // Catches Exception rather than RuntimeException, so IOException from canonicalisation
            // and failures from startActivity both end here with false.
            mainActivity.getAppViewModel().showMessage("Die Installation konnte nicht gestartet werden: " + error.getMessage());
            return false;
        }
    }

    /**
     * Reorders a pending queue in place. Markers move to the front, everything before the last
     * anchor is dropped, and items superseded by a later one are removed. Removed requests are
     * completed with null, and affected targets are sent envelopes.
     */
    private final Object prunePending(Object obj) {
        List items = (List) obj;
        items.getClass();
        ((PendingQueue) this.receiver).getClass();
        // Collects markers in queue order before removing them, so their relative order is known
        // when they are put back.
        ArrayList markers = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if ((PendingItem) element instanceof PendingMarker) {
                markers.add(element);
            }
        }
        // removeAll takes out every item equal to a collected marker.
        items.removeAll(markers);
        List reversed;
        // Inserting each element at index 0 reverses order, so the markers are reversed first:
        // [M1, M2] is reversed to [M2, M1], M2 goes in at 0, then M1 at 0, giving M1, M2 at the
        // front.
        if (markers.size() <= 1) {
            reversed = CollectionsKt.toList(markers);
        } else {
            reversed = CollectionsKt.toMutableList(markers);
            Collections.reverse(reversed);
        }
        // markers move to the front, keeping their original order
        Iterator markerIterator = reversed.iterator();
        while (markerIterator.hasNext()) {
            items.add(0, (PendingItem) markerIterator.next());
        }
        // Walks from the end so that the anchor found is the last one in the queue.
        ListIterator backwards = items.listIterator(items.size());
        int anchorIndex = -1;
        while (backwards.hasPrevious()) {
            if ((PendingItem) backwards.previous() instanceof PendingAnchor) {
                // After previous() returns the anchor, nextIndex() equals that anchor's own index.
                anchorIndex = backwards.nextIndex();
                break;
            }
        }
        // everything before the last anchor is dropped and reported to it
        if (anchorIndex > 0) {
            Object anchorItem = items.get(anchorIndex);
            anchorItem.getClass();
            PendingAnchor anchor = (PendingAnchor) anchorItem;
            // Removing index 0 exactly anchorIndex times takes out every item before the anchor
            // and leaves the anchor at index 0; with the anchor at index 3, items 0, 1 and 2 go.
            for (int removedCount = 0; removedCount < anchorIndex; removedCount++) {
                PendingItem item = (PendingItem) items.remove(0);
                PushTarget target;
                if (item instanceof PendingEvent) {
                    target = ((PendingEvent) item).target;
                } else if (item instanceof PendingAnchor) {
                    target = ((PendingAnchor) item).target;
                } else {
                    target = null;
                }
                if (target != null) {
                    // Every removed event or anchor that has a target is reported to the surviving
                    // anchor's target in an Envelope with code 10; other item types have no target
                    // and send nothing.
                    anchor.target.send(new Envelope(10, target));
                }
                // Requests dropped here are completed with null so their waiters are released.
                if (item instanceof PendingRequest) {
                    ((PendingRequest) item).request.complete(null);
                }
            }
        }
        // Holds the indices of superseded items; a LinkedHashSet keeps each index once.
        Set prunedIndices = new LinkedHashSet<>();
        Iterator itemIterator = items.iterator();
        int index = 0;
        while (itemIterator.hasNext()) {
            // Only items after the current one are checked, so an item can be superseded only by
            // something queued later.
            int nextIndex = index + 1;
            PendingItem pendingItem = (PendingItem) itemIterator.next();
            Integer prunedBy = null;
            if (pendingItem instanceof PendingRequest) {
                PendingRequest request = (PendingRequest) pendingItem;
                String tag = request.request.tag;
                // The request's key set is its tags plus a KeyMatcher for its own tag; a later
                // item is compared against this set.
                Set keys = CollectionsKt.toSet(CollectionsKt.plus(request.tags, new KeyMatcher(tag)));
                int size = items.size();
                for (int later = nextIndex; later < size; later++) {
                    PendingItem other = (PendingItem) items.get(later);
                    boolean prunes;
                    // A later event supersedes the request when the event's tag, wrapped in a
                    // KeyMatcher, is in the request's key set.
                    if (other instanceof PendingEvent) {
                        String otherTag = ((PendingEvent) other).tag;
                        prunes = keys.contains(new KeyMatcher(otherTag));
                    } else if (other instanceof PendingRequest) {
                        PendingRequest otherRequest = (PendingRequest) other;
                        String otherTag = otherRequest.request.tag;
                        Set otherKeys = CollectionsKt.toSet(CollectionsKt.plus(otherRequest.tags, new KeyMatcher(otherTag)));
                        // A later request with the same tag or the same key set supersedes it.
                        if (Intrinsics.areEqual(tag, otherTag) || keys.equals(otherKeys)) {
                            prunes = true;
                        } else {
                            prunes = false;
                        }
                    } else {
                        prunes = false;
                    }
                    // The earliest later item that supersedes is recorded and the scan stops
                    // there.
                    if (prunes) {
                        prunedBy = later;
                        break;
                    }
                }
            } else if (pendingItem instanceof PendingEvent) {
                // An event is superseded only by a later event with an equal tag; requests and
                // other item types never supersede an event.
                int size = items.size();
                for (int later = nextIndex; later < size; later++) {
                    PendingItem other = (PendingItem) items.get(later);
                    if (other instanceof PendingEvent && Intrinsics.areEqual(((PendingEvent) other).tag, ((PendingEvent) pendingItem).tag)) {
                        prunedBy = later;
                        break;
                    }
                }
            }
            // Pruning is only recorded here; the list is not changed until the whole scan is done,
            // so indices stay valid during the loop.
            if (prunedBy != null) {
                PendingItem pruner = (PendingItem) items.get(prunedBy);
                Log.d("CXCP", pendingItem + " is pruned by " + pruner);
                prunedIndices.add(index);
                // When an event supersedes an earlier event, the superseding event's target gets
                // an Envelope with code 11 carrying the older event.
                if (pendingItem instanceof PendingEvent && pruner instanceof PendingEvent) {
                    ((PendingEvent) pruner).target.send(new Envelope(11, (PendingEvent) pendingItem));
                }
            }
            index = nextIndex;
        }
        ArrayList uselessItems = new ArrayList<>();
        // Indices are removed in ascending order, each shifted down by the number already removed:
        // for {1, 3}, index 1 goes first, then the old index 3 is now at 3 - 1 = 2.
        for (Number number : (List<Number>) CollectionsKt.sorted(prunedIndices)) {
            // earlier removals shift the later indices down
            uselessItems.add(items.remove(number.intValue() - uselessItems.size()));
        }
        // Superseded requests are completed with null only after all removals are done.
        int uselessCount = uselessItems.size();
        for (int position = 0; position < uselessCount; position++) {
            PendingItem item = (PendingItem) uselessItems.get(position);
            if (item instanceof PendingRequest) {
                ((PendingRequest) item).request.complete(null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Turns push on or off for the app. Disabling needs no checks. Enabling requires the push
     * config, the runtime permission on API 33 and above, and notifications allowed by the system.
     * Always returns Unit.INSTANCE.
     */
    private final Object togglePush(Object obj) {
        // Unboxing runs before the try block, so a null argument throws a NullPointerException out
        // of the method.
        boolean enabled = (Boolean) obj;
        MainActivity mainActivity = (MainActivity) this.receiver;
        int i = MainActivity.NO_REQUEST;
        mainActivity.getClass();
        try {
            // Turning push off needs no configuration, permission or system check.
            if (!enabled) {
                mainActivity.getAppViewModel().setPushEnabled(false);
            } else {
                // push is only configured when none of these values is blank
                List pushConfig = CollectionsKt.listOf("", "", "", "");
                boolean z = false;
                if (!pushConfig.isEmpty()) {
                    Iterator it = pushConfig.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (StringUtils.isBlank((String) it.next())) {
                            z = true;
                            break;
                        }
                    }
                }
                // If any configuration value is blank, the user is told push is not configured,
                // and the method returns without enabling.
                if (z) {
                    mainActivity.getAppViewModel().showMessage("Push ist noch nicht für LitDrop konfiguriert.");
                    return Unit.INSTANCE;
                }
                // From API 33 (TIRAMISU) on, posting notifications needs the runtime permission;
                // without it, the permission request is launched and push is not enabled in this
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(mainActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    mainActivity.resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else if (new NotificationHelper(mainActivity).manager.areNotificationsEnabled()) {
                    mainActivity.getAppViewModel().setPushEnabled(true);
                } else {
                    mainActivity.getAppViewModel().showMessage("Bitte Benachrichtigungen für LitDrop in den Android-Einstellungen erlauben.");
                }
            }
            return Unit.INSTANCE;
        } catch (RuntimeException fallout) {
            // Only RuntimeException is caught; the message carries the exception text.
            mainActivity.getAppViewModel().showMessage("Push konnte nicht umgeschaltet werden: " + fallout.getMessage());
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs the branch for kind with the given argument. Most branches return Unit.INSTANCE, kind
     * 13 returns the install result as a Boolean, and the default key handler returns a Boolean
     * telling whether the key was consumed.
     */
    @Override
    public final Object invoke(Object argument) {
        try {
            // A wrong argument or receiver type for the chosen kind fails with a
            // ClassCastException, which the outer catch rethrows unchanged.
            switch (this.kind) {
                case 0: {
                    boolean visible = (Boolean) argument;
                    PlayScreenController controller = (PlayScreenController) this.receiver;
                    FastSet pendingJobs = controller.pendingJobs;
                    // Becoming visible just activates the controller; becoming hidden hands off
                    // all pending and current jobs and then forgets them.
                    if (visible) {
                        controller.activate();
                    } else {
                        // Without a host no NodeTask is launched, but the pending set and current
                        // job are still cleared below.
                        if (controller.host != null) {
                            Object[] elements = pendingJobs.elements;
                            long[] metadata = pendingJobs.metadata;
                            // The scan covers groups 0 through length - 2; an array of fewer than
                            // two words has nothing to scan.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    // Each metadata word describes eight slots, one byte per slot,
                                    // with the lowest byte belonging to the first slot of the
                                    // group.
                                    long word = metadata[group];
                                    // groups without any occupied slot are skipped
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Evaluates to 8 for every group before the last and to 7
                                        // for the last: with lastGroup 1, group 0 gives ~(-1) = 0,
                                        // shifted to 0, so 8 slots; group 1 gives ~0 = -1, shifted
                                        // to 1, so 7 slots.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A slot whose byte is below 128 holds an element; its
                                            // element sits at index group * 8 + slot.
                                            if ((0xffL & word) < 128L) {
                                                PendingJob job = (PendingJob) elements[(group << 3) + slot];
                                                // Each pending job gets its own NodeTask with mode
                                                // 0, launched in the controller's scope.
                                                CoreUtils.launch(controller.scope(), null, null, new NodeTask(controller, job, null, 0), 3);
                                            }
                                            // Shifts the next slot's byte into the low eight bits.
                                            word >>= 8;
                                        }
                                        // Only the last group scans fewer than eight slots, so
                                        // this ends the scan after it.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            PendingJob currentJob = controller.currentJob;
                            if (currentJob != null) {
                                // The current job, if any, is launched separately with mode 1.
                                CoreUtils.launch(controller.scope(), null, null, new NodeTask(controller, currentJob, null, 1), 3);
                            }
                        }
                        // Clearing happens whether or not a host was present.
                        pendingJobs.clear();
                        controller.currentJob = null;
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    List events = (List) argument;
                    events.getClass();
                    EventDispatcher dispatcher = (EventDispatcher) this.receiver;
                    dispatcher.getClass();
                    // Events are handled in list order; any event that is neither immediate nor
                    // deferred is skipped.
                    for (DispatchEvent event : (List<DispatchEvent>) events) {
                        if (event instanceof ImmediateEvent) {
                            // Immediate events run synchronously on the calling thread before the
                            // next event is looked at.
                            dispatcher.handle(((ImmediateEvent) event).payload);
                            continue;
                        }
                        if (event instanceof DeferredEvent) {
                            CoroutineScope scope = dispatcher.scope;
                            EventTask task = new EventTask((DeferredEvent) event, null, 10);
                            // UNDISPATCHED starts the task at once on the calling thread until its
                            // first suspension, so a deferred event begins before the loop moves
                            // on.
                            CoreUtils.launch(scope, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, task, 1);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ((Set) argument).getClass();
                    ListenerRegistry registry = (ListenerRegistry) this.receiver;
                    // The entries are copied under the lock and iterated after unlocking, so
                    // concurrent changes to the registry do not disturb the iteration.
                    ReentrantLock lock = registry.lock;
                    lock.lock();
                    Iterable listeners;
                    try {
                        listeners = CollectionsKt.toList((Iterable) registry.entries.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator iterator = listeners.iterator();
                    if (iterator.hasNext()) {
                        ((Listener) iterator.next()).getClass();
                        throw null;
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Throwable it = (Throwable) argument;
                    kotlinx.coroutines.CompletableDeferred resultCompleter = (kotlinx.coroutines.CompletableDeferred) this.receiver;
                    // Fails the bound deferred with the given throwable, so anything awaiting it
                    // resumes with that error.
                    resultCompleter.completeExceptionally(it);
                    return Unit.INSTANCE;
                }
                case 4: {
                    String name = (String) argument;
                    name.getClass();
                    StateCell stateFlow = ((ScreenViewModel) this.receiver).state;
                    try {
                        Object value;
                        ScreenState screenState;
                        // Writes the new name into the pairing input while keeping the rest of it,
                        // retrying until compareAndSet sees no intervening write.
                        do {
                            value = stateFlow.getValue();
                            screenState = (ScreenState) value;
                        } while (!stateFlow.compareAndSet(value, ScreenState.copy(screenState, false, null, PairingInput.copy(screenState.pairingInput, name, null, 2), null, null, null, null, null, null, null, null, false, false, false, null, false, false, null, false, null, 1048563)));
                    } catch (RuntimeException fallout) {
                        Object value;
                        // On failure the message with the exception text goes into the fourth copy
                        // argument of the state, again through a retry loop.
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ScreenState.copy((ScreenState) value, false, null, null, "Der Name konnte nicht übernommen werden: " + fallout.getMessage(), null, null, null, null, null, null, null, false, false, false, null, false, false, null, false, null, 1048567))) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    MediaItem item = (MediaItem) argument;
                    item.getClass();
                    StateCell stateFlow = ((ScreenViewModel) this.receiver).state;
                    try {
                        Object value;
                        // Switches the state to the review screen with the given item, retrying
                        // until no concurrent write intervenes.
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ScreenState.copy((ScreenState) value, false, null, null, null, null, ReviewScreen.INSTANCE, null, item, null, null, null, false, false, false, null, false, false, null, false, null, 1032031))) {
                        }
                    } catch (RuntimeException fallout2) {
                        Object value;
                        // On failure the message goes into the fifteenth copy argument instead of
                        // the fourth used by the name and code branches.
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null, null, null, null, false, false, false, "Die Aufnahme konnte nicht geöffnet werden: " + fallout2.getMessage(), false, false, null, false, null, 1032191))) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    String error = (String) argument;
                    error.getClass();
                    ((ScreenViewModel) this.receiver).showMessage(error);
                    return Unit.INSTANCE;
                }
                case 7: {
                    String id = (String) argument;
                    id.getClass();
                    StateCell stateFlow = ((ScreenViewModel) this.receiver).state;
                    try {
                        Object value;
                        ScreenState screenState;
                        do {
                            value = stateFlow.getValue();
                            screenState = (ScreenState) value;
                            MediaItem capture = screenState.capture;
                            // While sending, or with no capture, the state object is written back
                            // unchanged, so the loop still ends after one successful
                            // compareAndSet.
                            if (!screenState.sending && capture != null) {
                                Iterable textBars = capture.textBars;
                                ArrayList remainingBars = new ArrayList<>();
                                // Keeps every bar whose id differs; duplicate ids are all removed,
                                // and an unknown id leaves an equal list.
                                for (Object bar : textBars) {
                                    if (!((TextBarItem) bar).id.equals(id)) {
                                        remainingBars.add(bar);
                                    }
                                }
                                screenState = ScreenState.copy(screenState, false, null, null, null, null, null, null, MediaItem.copy(capture, null, remainingBars, null, 11), null, null, null, false, false, false, null, false, false, null, false, null, 1048447);
                            }
                        } while (!stateFlow.compareAndSet(value, screenState));
                    } catch (RuntimeException fallout3) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null, null, null, null, false, false, false, "Der Textbalken konnte nicht entfernt werden: " + fallout3.getMessage(), false, false, null, false, null, 1032191))) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    PhotoFilter filter = (PhotoFilter) argument;
                    filter.getClass();
                    StateCell stateFlow = ((ScreenViewModel) this.receiver).state;
                    try {
                        Object value;
                        ScreenState screenState;
                        MediaItem capture;
                        // The filter is only changed for a photo capture while nothing is being
                        // sent; a video capture, no capture or an ongoing send leaves the state
                        // unchanged.
                        do {
                            value = stateFlow.getValue();
                            screenState = (ScreenState) value;
                            capture = screenState.capture;
                        } while (!stateFlow.compareAndSet(value, !screenState.sending && (capture != null ? capture.kind : null) == MediaKind.PHOTO ? ScreenState.copy(screenState, false, null, null, null, null, null, null, MediaItem.copy(capture, null, null, filter, 7), null, null, null, false, false, false, null, false, false, null, false, null, 1048447) : screenState));
                    } catch (RuntimeException fallout4) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null, null, null, null, false, false, false, "Der Fotofilter konnte nicht geändert werden: " + fallout4.getMessage(), false, false, null, false, null, 1032191))) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    String requestedInviteCode = (String) argument;
                    requestedInviteCode.getClass();
                    StateCell stateFlow = ((ScreenViewModel) this.receiver).state;
                    try {
                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        String upperCode = requestedInviteCode.toUpperCase(Locale.ROOT);
                        upperCode.getClass();
                        StringBuilder builder = new StringBuilder();
                        int length = upperCode.length();
                        for (int position = 0; position < length; position++) {
                            char charAt = upperCode.charAt(position);
                            // Keeps only letters and digits, so separators and spaces typed by the
                            // user are dropped.
                            if (Character.isLetterOrDigit(charAt)) {
                                builder.append(charAt);
                            }
                        }
                        // Caps the code at 16 characters after cleaning: " ab-12 cd " becomes
                        // "AB12CD"; a longer input keeps its first 16.
                        String inviteCode = StringsKt.take(builder.toString(), 16);
                        Object value;
                        ScreenState screenState;
                        do {
                            value = stateFlow.getValue();
                            screenState = (ScreenState) value;
                        } while (!stateFlow.compareAndSet(value, ScreenState.copy(screenState, false, null, PairingInput.copy(screenState.pairingInput, null, inviteCode, 1), null, null, null, null, null, null, null, null, false, false, false, null, false, false, null, false, null, 1048563)));
                    } catch (RuntimeException fallout5) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ScreenState.copy((ScreenState) value, false, null, null, "Der Code konnte nicht übernommen werden: " + fallout5.getMessage(), null, null, null, null, null, null, null, false, false, false, null, false, false, null, false, null, 1048567))) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    String it3 = (String) argument;
                    it3.getClass();
                    ScreenViewModel screenViewModel = (ScreenViewModel) this.receiver;
                    screenViewModel.showMessage(it3);
                    return Unit.INSTANCE;
                }
                case 11: {
                    boolean enabled = (Boolean) argument;
                    ScreenViewModel screenViewModel2 = (ScreenViewModel) this.receiver;
                    StateCell stateFlow = screenViewModel2.state;
                    try {
                        AppPreferences preferences = screenViewModel2.settings;
                        preferences.getClass();
                        Object saveResult;
                        try {
                            // commit writes synchronously and reports success; false is turned
                            // into an exception so the same failure path handles it.
                            if (!preferences.prefs.edit().putBoolean("app_lock_enabled", enabled).commit()) {
                                throw new IllegalStateException("Die App-Sperre konnte nicht gespeichert werden.");
                            }
                            saveResult = Unit.INSTANCE;
                        } catch (Throwable saveError) {
                            saveResult = new FailureResult(saveError);
                        }
                        // The state's lock flag is written only after throwOnFailure returns, so a
                        // save that does not get past it leaves the flag untouched and ends in the
                        // message branch.
                        ResultUtils.throwOnFailure(saveResult);
                        Object value;
                        ScreenState screenState;
                        // Stores the new lock setting in the sixteenth copy argument, retrying
                        // until no concurrent write intervenes.
                        do {
                            value = stateFlow.getValue();
                            screenState = (ScreenState) value;
                        } while (!stateFlow.compareAndSet(value, ScreenState.copy(screenState, false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, enabled, false, null, false, null, 1015807)));
                    } catch (Exception appLockError) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ScreenState.copy((ScreenState) value, false, null, null, null, null, null, null, null, null, null, null, false, false, false, "Die App-Sperre konnte nicht geändert werden: " + appLockError.getMessage(), false, false, null, false, null, 1032191))) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 12:
                    return openDrop(argument);
                case 13:
                    return installUpdate(argument);
                case 14:
                    return togglePush(argument);
                case 15:
                    return prunePending(argument);
                case 16: {
                    // The seek position is read from the request before the active player is
                    // looked up.
                    long positionMillis = ((SeekRequest) argument).position;
                    PlaybackViewModel playback = (PlaybackViewModel) this.receiver;
                    playback.getClass();
                    ThreadSafePlayer activePlayer = (ThreadSafePlayer) Util.currentValueOf(playback, PlayerKeys.ACTIVE_PLAYER);
                    // Without an active player the seek request is dropped silently.
                    if (activePlayer != null) {
                        SeekTarget seekTarget = new SeekTarget(playback, positionMillis);
                        CoreUtils.launch(playback.scope(), null, null, new SeekTask(playback, positionMillis, activePlayer, seekTarget, null), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    // The subscriber is added to the registry's listener list as given, with no
                    // check for duplicates.
                    Callback subscriber = (Callback) argument;
                    ((ContainerRegistry) this.receiver).listeners.register(subscriber);
                    return Unit.INSTANCE;
                }
                default: {
                    KeyEventHolder keyEventValue = (KeyEventHolder) argument;
                    KeyEvent keyEvent = keyEventValue.event;
                    EditorController editorController = (EditorController) this.receiver;
                    ComposeState state = editorController.composeState;
                    boolean isEditable = editorController.editable;
                    boolean result = false;
                    TextInsert textInsert;
                    // Only key-down events with a non-control character produce text;
                    // getUnicodeChar returns 0 for keys such as arrows, and 0 is a control
                    // character, so those go to the binding chain.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        DeadKeyState pendingDeadKey = editorController.deadKeys;
                        pendingDeadKey.getClass();
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // the top bit marks a dead key that combines with the next character
                        if ((0x80000000 & unicodeChar) != 0) {
                            // The accent is stored without its top bit and nothing is inserted for
                            // this key press.
                            pendingDeadKey.pending = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            // A stored accent is consumed by the next printable key whether or not
                            // it combines.
                            Integer num = pendingDeadKey.pending;
                            if (num != null) {
                                pendingDeadKey.pending = null;
                                int deadChar = KeyCharacterMap.getDeadChar(num, unicodeChar);
                                Integer combined = deadChar;
                                // getDeadChar returns 0 when the accent and character do not
                                // combine; then the plain character is inserted and the accent is
                                // lost.
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            // appendCodePoint turns characters outside the basic plane into a
                            // surrogate pair, so the insert may be two chars long.
                            String text = new StringBuilder().appendCodePoint(intValue).toString();
                            textInsert = new TextInsert(text, 1);
                        } else {
                            textInsert = null;
                        }
                    } else {
                        textInsert = null;
                    }
                    if (textInsert != null) {
                        // In a read-only editor a printable key is not consumed, and the result
                        // stays false.
                        if (isEditable) {
                            editorController.apply(CollectionsKt.listOf(textInsert));
                            state.preferredColumn = null;
                            result = true;
                        }
                    } else if (KeyEvents.type(keyEvent) == 2) {
                        KeyMapping defaultKeyMap = DefaultKeyMaps.DEFAULT;
                        int lineModifiers = Util.modifiers(keyEvent);
                        int lineNavFlag = ModifierFlags.LINE_NAV;
                        EditAction action;
                        // The first stage maps arrows under modifier value 9 to selecting by line
                        // or to the ends of the text, and under value 1 to moving by line, with
                        // backspace deleting back to the line start.
                        if (lineModifiers == 9) {
                            long lineKey = Conversions.keyOf(keyEvent.getKeyCode());
                            if (KeyCodes.matches(lineKey, KeyCodes.DIRECTION_LEFT)) {
                                action = EditAction.SELECT_LINE_LEFT;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.DIRECTION_RIGHT)) {
                                action = EditAction.SELECT_LINE_RIGHT;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.DIRECTION_UP)) {
                                action = EditAction.SELECT_HOME;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.DIRECTION_DOWN)) {
                                action = EditAction.SELECT_END;
                            } else {
                                action = null;
                            }
                        } else if (lineModifiers == 1) {
                            long lineKey = Conversions.keyOf(keyEvent.getKeyCode());
                            if (KeyCodes.matches(lineKey, KeyCodes.DIRECTION_LEFT)) {
                                action = EditAction.LINE_LEFT;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.DIRECTION_RIGHT)) {
                                action = EditAction.LINE_RIGHT;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.DIRECTION_UP)) {
                                action = EditAction.HOME;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.DIRECTION_DOWN)) {
                                action = EditAction.END;
                            } else if (KeyCodes.matches(lineKey, KeyCodes.BACKSPACE)) {
                                action = EditAction.DELETE_FROM_LINE_START;
                            } else {
                                action = null;
                            }
                        } else {
                            action = null;
                        }
                        // Each later stage runs only when no earlier stage found an action.
                        if (action == null) {
                            KeyBindings singleLineKeyBindings = SingleLineKeyMaps.BINDINGS;
                            int editingFlag = ModifierFlags.EDITING;
                            int editModifiers = Util.modifiers(keyEvent);
                            long editKey = Conversions.keyOf(keyEvent.getKeyCode());
                            boolean isBackspace = KeyCodes.matches(editKey, KeyCodes.BACKSPACE);
                            EditAction newLine = EditAction.NEW_LINE;
                            EditAction deletePrevChar = EditAction.DELETE_PREV_CHAR;
                            // Backspace with modifier value 0, 8 or 12 deletes one character, with
                            // 2 or 10 deletes a word, and with any other value maps to nothing
                            // here.
                            if (isBackspace) {
                                if (editModifiers != 0 && editModifiers != 8) {
                                    int deletionFlag = ModifierFlags.DELETION;
                                    if (editModifiers != 12) {
                                        if (editModifiers == 2 || editModifiers == 10) {
                                            action = EditAction.DELETE_PREV_WORD;
                                        } else {
                                            action = null;
                                        }
                                    } else {
                                        action = deletePrevChar;
                                    }
                                } else {
                                    action = deletePrevChar;
                                }
                            } else if (!KeyCodes.matches(editKey, KeyCodes.ENTER) && !KeyCodes.matches(editKey, KeyCodes.NUMPAD_ENTER)
                                    || editModifiers != 0 && editModifiers != 8 && editModifiers != 2 && editModifiers != 10) {
                                action = null;
                            } else {
                                action = newLine;
                            }
                            // Before the word stage, action is preset to SELECT_LINE_START; the
                            // word stage and the last stage reuse this value for the home keys
                            // under modifier value 8.
                            if (action == null) {
                                int wordModifiers = Util.modifiers(keyEvent);
                                action = EditAction.SELECT_LINE_START;
                                EditAction selectLineEnd = EditAction.SELECT_LINE_END;
                                EditAction wordAction;
                                // Modifier value 10 selects by word or paragraph, value 2 moves by
                                // word or paragraph and covers a few deletions, value 8 selects to
                                // the line ends with home and end, and value 1 with delete deletes
                                // to the line end.
                                if (wordModifiers == 10) {
                                    long wordKey = Conversions.keyOf(keyEvent.getKeyCode());
                                    if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_LEFT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_LEFT)) {
                                        wordAction = EditAction.SELECT_LEFT_WORD;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_RIGHT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_RIGHT)) {
                                        wordAction = EditAction.SELECT_RIGHT_WORD;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_UP) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_UP)) {
                                        wordAction = EditAction.SELECT_PREV_PARAGRAPH;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_DOWN)) {
                                        wordAction = EditAction.SELECT_NEXT_PARAGRAPH;
                                    } else {
                                        wordAction = null;
                                    }
                                } else if (wordModifiers == 2) {
                                    long wordKey = Conversions.keyOf(keyEvent.getKeyCode());
                                    if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_LEFT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_LEFT)) {
                                        wordAction = EditAction.LEFT_WORD;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_RIGHT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_RIGHT)) {
                                        wordAction = EditAction.RIGHT_WORD;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_UP) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_UP)) {
                                        wordAction = EditAction.PREV_PARAGRAPH;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_DOWN)) {
                                        wordAction = EditAction.NEXT_PARAGRAPH;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.KEY_H)) {
                                        wordAction = deletePrevChar;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.DELETE)) {
                                        wordAction = EditAction.DELETE_NEXT_WORD;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.BACKSLASH)) {
                                        wordAction = EditAction.DESELECT;
                                    } else {
                                        wordAction = null;
                                    }
                                } else if (wordModifiers == 8) {
                                    long wordKey = Conversions.keyOf(keyEvent.getKeyCode());
                                    if (KeyCodes.matches(wordKey, KeyCodes.MOVE_HOME) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_HOME)) {
                                        wordAction = action;
                                    } else if (KeyCodes.matches(wordKey, KeyCodes.MOVE_END) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_END)) {
                                        wordAction = selectLineEnd;
                                    } else {
                                        wordAction = null;
                                    }
                                } else if (wordModifiers == 1 && KeyCodes.matches(Conversions.keyOf(keyEvent.getKeyCode()), KeyCodes.DELETE)) {
                                    wordAction = EditAction.DELETE_TO_LINE_END;
                                } else {
                                    wordAction = null;
                                }
                                if (wordAction == null) {
                                    Object bindingsReceiver = singleLineKeyBindings.receiver;
                                    int plainModifiers = Util.modifiers(keyEvent);
                                    EditAction redo = EditAction.REDO;
                                    // In the last stage, modifier value 10 maps only Z to redo;
                                    // value 2 handles clipboard, select-all and undo keys, value 8
                                    // handles selection by character and page, and value 0 handles
                                    // plain movement and editing keys.
                                    if (plainModifiers != 10) {
                                        EditAction copy = EditAction.COPY;
                                        EditAction cut = EditAction.CUT;
                                        EditAction paste = EditAction.PASTE;
                                        if (plainModifiers == 2) {
                                            long plainKey = Conversions.keyOf(keyEvent.getKeyCode());
                                            if (KeyCodes.matches(plainKey, KeyCodes.KEY_C) || KeyCodes.matches(plainKey, KeyCodes.INSERT) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_INSERT)) {
                                                action = copy;
                                            } else if (!KeyCodes.matches(plainKey, KeyCodes.KEY_V)) {
                                                if (KeyCodes.matches(plainKey, KeyCodes.KEY_X)) {
                                                    action = cut;
                                                } else if (KeyCodes.matches(plainKey, KeyCodes.KEY_A)) {
                                                    action = EditAction.SELECT_ALL;
                                                } else if (KeyCodes.matches(plainKey, KeyCodes.KEY_Y)) {
                                                    action = redo;
                                                } else if (KeyCodes.matches(plainKey, KeyCodes.KEY_Z)) {
                                                    action = EditAction.UNDO;
                                                } else {
                                                    action = null;
                                                }
                                            } else {
                                                action = paste;
                                            }
                                        } else if (plainModifiers == 8) {
                                            long plainKey = Conversions.keyOf(keyEvent.getKeyCode());
                                            if (KeyCodes.matches(plainKey, KeyCodes.DIRECTION_LEFT) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_LEFT)) {
                                                action = EditAction.SELECT_LEFT_CHAR;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.DIRECTION_RIGHT) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_RIGHT)) {
                                                action = EditAction.SELECT_RIGHT_CHAR;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.DIRECTION_UP) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_UP)) {
                                                action = EditAction.SELECT_UP;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_DOWN)) {
                                                action = EditAction.SELECT_DOWN;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.PAGE_UP) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_PAGE_UP)) {
                                                action = EditAction.SELECT_PAGE_UP;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.PAGE_DOWN) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_PAGE_DOWN)) {
                                                action = EditAction.SELECT_PAGE_DOWN;
                                            } else if (!KeyCodes.matches(plainKey, KeyCodes.MOVE_HOME) && !KeyCodes.matches(plainKey, KeyCodes.NUMPAD_HOME)) {
                                                if (KeyCodes.matches(plainKey, KeyCodes.MOVE_END) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_END)) {
                                                    action = selectLineEnd;
                                                } else if (!KeyCodes.matches(plainKey, KeyCodes.INSERT) && !KeyCodes.matches(plainKey, KeyCodes.NUMPAD_INSERT)) {
                                                    action = null;
                                                } else {
                                                    action = paste;
                                                }
                                            }
                                            // for the home keys action stays SELECT_LINE_START
                                        } else if (plainModifiers != 0) {
                                            action = null;
                                        } else {
                                            long plainKey = Conversions.keyOf(keyEvent.getKeyCode());
                                            if (KeyCodes.matches(plainKey, KeyCodes.DIRECTION_LEFT) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_LEFT)) {
                                                action = EditAction.LEFT_CHAR;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.DIRECTION_RIGHT) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_RIGHT)) {
                                                action = EditAction.RIGHT_CHAR;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.DIRECTION_UP) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_UP)) {
                                                action = EditAction.UP;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_DOWN)) {
                                                action = EditAction.DOWN;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.DIRECTION_CENTER)) {
                                                action = EditAction.CENTER;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.PAGE_UP) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_PAGE_UP)) {
                                                action = EditAction.PAGE_UP;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.PAGE_DOWN) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_PAGE_DOWN)) {
                                                action = EditAction.PAGE_DOWN;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.MOVE_HOME) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_HOME)) {
                                                action = EditAction.LINE_START;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.MOVE_END) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_END)) {
                                                action = EditAction.LINE_END;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.ENTER) || KeyCodes.matches(plainKey, KeyCodes.NUMPAD_ENTER)) {
                                                action = newLine;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.BACKSPACE)) {
                                                action = deletePrevChar;
                                            } else if (KeyCodes.matches(plainKey, KeyCodes.DELETE)) {
                                                action = EditAction.DELETE_NEXT_CHAR;
                                            } else if (!KeyCodes.matches(plainKey, KeyCodes.PASTE)) {
                                                if (KeyCodes.matches(plainKey, KeyCodes.CUT)) {
                                                    action = cut;
                                                } else if (KeyCodes.matches(plainKey, KeyCodes.COPY)) {
                                                    action = copy;
                                                } else if (KeyCodes.matches(plainKey, KeyCodes.TAB)) {
                                                    action = EditAction.TAB;
                                                } else {
                                                    action = null;
                                                }
                                            } else {
                                                action = paste;
                                            }
                                        }
                                    } else if (!KeyCodes.matches(Conversions.keyOf(keyEvent.getKeyCode()), KeyCodes.KEY_Z)) {
                                        action = null;
                                    } else {
                                        action = redo;
                                    }
                                } else {
                                    action = wordAction;
                                }
                            }
                        }
                        // Actions that modify text are skipped in a read-only editor, so the key
                        // is then reported as not consumed.
                        if (action != null && (!action.modifiesText || isEditable)) {
                            // The consumed flag starts true; the command may change it, and its
                            // final value is what invoke returns.
                            ConsumedFlag afterBlock = new ConsumedFlag();
                            afterBlock.value = true;
                            CommandBlock command = new CommandBlock(action, editorController, afterBlock, 19);
                            EditorValue oldValue;
                            // The context starts from the current editor value, mapping, layout
                            // and compose state, and the command changes the context's text and
                            // selection.
                            EditContext editContext = new EditContext(oldValue = editorController.value, editorController.mapping, editorController.layout.current(), state);
                            command.invoke(editContext);
                            boolean sameSelection = Selections.isSame(editContext.selection, oldValue.selection);
                            StyledText text = editContext.text;
                            // onValueChange is called only when the command changed the selection
                            // or the text, so no-op actions produce no change event.
                            if (!sameSelection || !Intrinsics.areEqual(text, oldValue.text)) {
                                editorController.onValueChange.invoke(EditorValue.copy(oldValue, text, editContext.selection, 4));
                            }
                            // The manager is marked changed after every command that ran, even one
                            // that altered nothing.
                            editorController.manager.changed = true;
                            result = afterBlock.value;
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as it is, checked exceptions included, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the compiler accepts throwing any throwable here, and the
        // call site can write throw in front of a call that never returns normally.
        throw (T) thrown;
    }
}
