/*
 * handleLifecycleEvent turns an event into a target state, and moveToState stores it. sync then
 * repeats backward and forward passes until every observer matches, moving each one through
 * ObserverState.dispatch, one event per call. handlingEvent, addingObserverCounter and
 * newEventOccurred let a callback that adds observers or changes the state only flag the change,
 * so the outermost call finishes the work. No observer is ever in a higher state than one added
 * before it.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

/**
 * The lifecycle of an activity or fragment (LifecycleRegistry): the current state, and observers
 * brought to it one event at a time, upward in the order they were added and downward in reverse.
 */
public final class LifecycleRegistry {
    public final Object owner;
    public final boolean enforceMainThread;
    public LifecycleState state = LifecycleState.INITIALIZED;
    private ListRoot observers = new ListRoot();
    private int addingObserverCounter;
    private boolean handlingEvent;
    private boolean newEventOccurred;
    /**
     * Stack of states for observers being dispatched to; targetState caps newcomers by its top, so
     * an observer added from a callback cannot pass the one being moved.
     */
    private final ArrayList<LifecycleState> parentStates = new ArrayList<>();

    public LifecycleRegistry(Object owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    public final void enforceMainThread(String methodName) {
        if (enforceMainThread && Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        enforceMainThread("handleLifecycleEvent");
        moveToState(event.getTargetState());
    }

    public final void moveToState(LifecycleState next) {
        if (state == next) {
            return;
        }
        if (state == LifecycleState.INITIALIZED && next == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to " + next + ", but was " + state + " in component " + owner);
        }
        state = next;
        // Reentrant call from a callback or addObserver: the state is stored, and the running sync
        // loop sees the flag and starts over.
        if (handlingEvent || addingObserverCounter != 0) {
            newEventOccurred = true;
            return;
        }
        handlingEvent = true;
        sync();
        handlingEvent = false;
        if (state == LifecycleState.DESTROYED) {
            // A destroyed registry drops every observer by swapping in an empty map.
            observers = new ListRoot();
        }
    }

    public final void addObserver(LifecycleObserver observer) {
        enforceMainThread("addObserver");
        // A newcomer starts at INITIALIZED, or at DESTROYED on a destroyed registry, where its
        // target is also DESTROYED and no event is sent.
        ObserverState observerState = new ObserverState(observer, state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        // Adding the same observer twice is a no-op.
        if (observers.get(observer) != null) {
            return;
        }
        observers.put(observer, observerState);
        boolean reentrant = addingObserverCounter != 0 || handlingEvent;
        LifecycleState target = targetState(observer);
        addingObserverCounter++;
        // Re-reads the target after each event because callbacks may move the registry, and stops
        // if a callback removed the observer. E.g. registry STARTED with the previous observer at
        // CREATED: only ON_CREATE is sent.
        while (observerState.state.compareTo(target) < 0 && observers.get(observer) != null) {
            stepUp(observerState);
            target = targetState(observer);
        }
        // Only the outermost call syncs; a nested one leaves that to it.
        if (!reentrant) {
            sync();
        }
        addingObserverCounter--;
    }

    public final void removeObserver(LifecycleObserver observer) {
        enforceMainThread("removeObserver");
        observers.remove(observer);
    }

    private LifecycleState targetState(Object observer) {
        ListNode node = observers.get(observer);
        LifecycleState target = state;
        if (node != null && node.previous != null) {
            target = min(target, ((ObserverState) node.previous.value).state);
        }
        if (!parentStates.isEmpty()) {
            target = min(target, parentStates.get(parentStates.size() - 1));
        }
        return target;
    }

    private static LifecycleState min(LifecycleState first, LifecycleState second) {
        return first.compareTo(second) <= 0 ? first : second;
    }

    /**
     * Observers are kept in non-increasing order, so the eldest and newest bound all others and
     * checking those two suffices.
     */
    private boolean isSynced() {
        if (observers.head == null) {
            return true;
        }
        LifecycleState eldest = ((ObserverState) observers.head.value).state;
        LifecycleState newest = ((ObserverState) observers.tail.value).state;
        return eldest == newest && state == newest;
    }

    private void sync() {
        while (!isSynced()) {
            newEventOccurred = false;
            // Moves down first when the registry is below the eldest, then up when it is above the
            // newest, unless a nested change arrived meanwhile.
            if (state.compareTo(((ObserverState) observers.head.value).state) < 0) {
                backwardPass();
            }
            ListNode newest = observers.tail;
            if (!newEventOccurred && newest != null && state.compareTo(((ObserverState) newest.value).state) > 0) {
                forwardPass();
            }
        }
        newEventOccurred = false;
    }

    private void forwardPass() {
        NodeIterator iterator = observers.iteratorWithAdditions();
        // Runs head to tail so older observers move up first.
        while (iterator.hasNext() && !newEventOccurred) {
            ListNode node = (ListNode) iterator.next();
            ObserverState observerState = (ObserverState) node.value;
            while (observerState.state.compareTo(state) < 0 && !newEventOccurred && observers.get(node.key) != null) {
                stepUp(observerState);
            }
        }
    }

    private void stepUp(ObserverState observerState) {
        // Pushes the observer's state before the event, so newcomers added by its callback stay at
        // or below it.
        parentStates.add(observerState.state);
        LifecycleEvent event = LifecycleEvent.upFrom(observerState.state);
        if (event == null) {
            throw new IllegalStateException("no event up from " + observerState.state);
        }
        observerState.dispatch(owner, event);
        parentStates.remove(parentStates.size() - 1);
    }

    private void backwardPass() {
        // Snapshots tail to head so newer observers move down first, keeping the order while
        // states fall.
        ArrayList<ListNode> nodes = new ArrayList<>();
        for (ListNode node = observers.tail; node != null; node = node.previous) {
            nodes.add(node);
        }
        for (ListNode node : nodes) {
            if (newEventOccurred) {
                return;
            }
            ObserverState observerState = (ObserverState) node.value;
            // Identity check: skips a node removed or replaced by a callback.
            while (observerState.state.compareTo(state) > 0 && !newEventOccurred && observers.get(node.key) == node) {
                LifecycleEvent event = LifecycleEvent.downFrom(observerState.state);
                if (event == null) {
                    throw new IllegalStateException("no event down from " + observerState.state);
                }
                // Pushes the target state, since the observer is lowered before its callback.
                parentStates.add(event.getTargetState());
                observerState.dispatch(owner, event);
                parentStates.remove(parentStates.size() - 1);
            }
        }
    }

    static final class ObserverState {
        final LifecycleObserver observer;
        LifecycleState state;

        ObserverState(LifecycleObserver observer, LifecycleState state) {
            this.observer = observer;
            this.state = state;
        }

        /**
         * Before the callback, state is lowered to the target for a downward event and kept for an
         * upward one, so targetState sees the lower of the two; afterward state is the target.
         */
        void dispatch(Object owner, LifecycleEvent event) {
            LifecycleState next = event.getTargetState();
            state = min(state, next);
            observer.onStateChanged(owner, event);
            state = next;
        }
    }
}
