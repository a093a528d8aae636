/*
 * Owns one level of the fragment tree; each fragment's child manager holds the level below.
 * dispatchStateChange moves every active fragment, and through their moves every child manager, to
 * a new state. Queued Runnables run afterwards through execPendingActions, which refuses to
 * re-enter. saveAllState and restoreSaveState keep only the class names of active fragments, and
 * LayoutFactory adds fragments declared in inflated layouts.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The fragments of one host or parent fragment (FragmentManager). States: -1 initializing, 1
 * created, 4 activity created, 5 started, 7 resumed; every active fragment follows the manager's.
 */
public final class FragmentManager {
    public FragmentHostCallbacks host;
    public Fragment parent;
    public int curState = -1;
    public boolean stateSaved;
    public boolean stopped;
    public boolean destroyed;
    private boolean executingActions;
    public final Retained retainedState = new Retained();
    public final Store store = new Store();
    public final LayoutFactory layoutFactory = new LayoutFactory(this);
    /** Tells the registered fragment lifecycle callbacks, the parent manager's first. */
    public final VariantHolder dispatcher = new VariantHolder(this);
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    public final void attachController(FragmentHostCallbacks host, Fragment parent) {
        // A manager may be attached only once; dispatchDestroy clears host, so it can be attached
        // again afterwards.
        if (this.host != null) {
            throw new IllegalStateException("Already attached");
        }
        this.host = host;
        this.parent = parent;
    }

    public final void noteStateNotSaved() {
        // Before attachment there is nothing to reset. Otherwise the flags are cleared down the
        // whole tree of child managers.
        if (host == null) {
            return;
        }
        stateSaved = false;
        stopped = false;
        retainedState.isStateSaved = false;
        for (Fragment fragment : store.active) {
            fragment.getChildFragmentManager().noteStateNotSaved();
        }
    }

    public final void dispatchStateChange(int nextState) {
        try {
            // While the flag is set, any execPendingActions call made from inside a fragment's
            // move throws.
            executingActions = true;
            curState = nextState;
            // Iterates a copy, so fragments added during the moves do not disturb the loop.
            for (Fragment fragment : new ArrayList<>(store.active)) {
                fragment.moveToState(nextState);
            }
        } finally {
            executingActions = false;
        }
        // Must run after the flag is cleared; inside the try it would throw "already executing".
        execPendingActions(true);
    }

    /** Runs the queued fragment actions; returns whether any ran. */
    public final boolean execPendingActions(boolean allowStateLoss) {
        if (executingActions) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        // After saveAllState, actions run only when state loss is allowed, until noteStateNotSaved
        // clears the flag.
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        boolean ran = false;
        while (!pendingActions.isEmpty()) {
            // Snapshot and clear: actions queued while running wait for the next round, and the
            // loop ends once a round queues nothing new.
            ArrayList<Runnable> actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
            executingActions = true;
            try {
                for (Runnable action : actions) {
                    action.run();
                }
            } finally {
                executingActions = false;
            }
            ran = true;
        }
        return ran;
    }

    public final void dispatchDestroy() {
        destroyed = true;
        // Pending actions run before the fragments are destroyed; then every fragment moves to -1,
        // which destroys its children.
        execPendingActions(true);
        dispatchStateChange(-1);
        host = null;
        parent = null;
    }

    /** Adds a fragment and brings it to the manager's state. */
    public final void addFragment(Fragment fragment) {
        // The manager is set before the move, because attaching reads fragmentManager.host. Adding
        // the same fragment twice lists it twice.
        fragment.fragmentManager = this;
        store.active.add(fragment);
        fragment.moveToState(curState);
    }

    // The app's fragments add no menu items: the menu calls only walk the child managers.
    public final boolean dispatchCreateOptionsMenu() {
        // Each of these walks the tree of child managers. A manager with no active fragments, or
        // below state 1, answers false.
        return forChildren(FragmentManager::dispatchCreateOptionsMenu, false);
    }

    public final boolean dispatchPrepareOptionsMenu() {
        return forChildren(FragmentManager::dispatchPrepareOptionsMenu, false);
    }

    public final boolean dispatchOptionsItemSelected() {
        return forChildren(FragmentManager::dispatchOptionsItemSelected, true);
    }

    public final boolean dispatchContextItemSelected() {
        return forChildren(FragmentManager::dispatchContextItemSelected, true);
    }

    public final void dispatchOptionsMenuClosed() {
        forChildren(child -> {
            // Returning false keeps the walk going, so every child manager hears that the menu
            // closed.
            child.dispatchOptionsMenuClosed();
            return false;
        }, false);
    }

    /** Calls each active fragment's child manager; an item is handled by the first that takes it. */
    private boolean forChildren(Predicate<FragmentManager> call, boolean firstOnly) {
        // Below the created state, no child is asked.
        if (curState < 1) {
            return false;
        }
        boolean result = false;
        for (Fragment fragment : store.getActiveFragments()) {
            result |= call.test(fragment.getChildFragmentManager());
            // For item selection, the walk stops at the first child that returns true. Menu
            // creation and preparation ask every child and OR the answers.
            if (result && firstOnly) {
                return true;
            }
        }
        return result;
    }

    /** The active fragments by class name, for the activity's saved state; null when there are none. */
    public final Bundle saveAllState() {
        // Pending actions run first so their fragments are included. stateSaved then makes
        // execPendingActions(false) throw until noteStateNotSaved.
        execPendingActions(true);
        stateSaved = true;
        retainedState.isStateSaved = true;
        if (store.active.isEmpty()) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        for (Fragment fragment : store.active) {
            // Only class names are kept. Two fragments of one class give two equal names and come
            // back as two new instances, without their fields.
            names.add(fragment.getClass().getName());
        }
        Bundle state = new Bundle();
        state.putStringArrayList("active", names);
        return state;
    }

    public final void restoreSaveState(Bundle state) {
        if (state == null) {
            return;
        }
        // addFragment brings each restored fragment up to the manager's current state.
        for (String name : state.getStringArrayList("active")) {
            addFragment(Fragment.instantiate(name));
        }
    }

    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Nested managers print under their fragment, four more spaces in per level.
        String inner = prefix + "    ";
        writer.print(prefix);
        writer.print("Active Fragments (");
        writer.print(store.active.size());
        writer.println("):");
        for (Fragment fragment : store.active) {
            writer.print(inner);
            writer.println(fragment);
            fragment.getChildFragmentManager().dump(inner, fd, writer, args);
        }
        writer.print(prefix);
        writer.println("FragmentManager misc state:");
        writer.print(prefix);
        writer.print("  mHost=");
        writer.println(host);
        writer.print(prefix);
        writer.print("  mParent=");
        writer.println(parent);
        writer.print(prefix);
        writer.print("  mCurState=");
        writer.print(curState);
        writer.print(" mStateSaved=");
        writer.print(stateSaved);
        writer.print(" mStopped=");
        writer.print(stopped);
        writer.print(" mDestroyed=");
        writer.println(destroyed);
    }

    /** The state kept for the manager across recreation (FragmentManagerViewModel). */
    public static final class Retained {
        public boolean isStateSaved;
    }

    /** The active fragments (FragmentStore). */
    public static final class Store {
        /**
         * Changes to the lists that getActiveFragments returns do not reach this list, because
         * each call returns a copy.
         */
        final ArrayList<Fragment> active = new ArrayList<>();

        public final List<Fragment> getActiveFragments() {
            return new ArrayList<>(active);
        }
    }

    /** Inflates the {@code <fragment>} tags of layouts into the manager (FragmentLayoutInflaterFactory); other tags are left to the activity. */
    public static final class LayoutFactory {
        final FragmentManager manager;

        LayoutFactory(FragmentManager manager) {
            this.manager = manager;
        }

        public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            // Only fragment tags are handled; null leaves every other tag to the normal inflation.
            if (!"fragment".equals(name)) {
                return null;
            }
            // The class attribute is tried first, then android:name. With neither, the tag is not
            // inflated here.
            String className = attrs.getAttributeValue(null, "class");
            if (className == null) {
                className = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
            }
            if (className == null) {
                return null;
            }
            Fragment fragment = Fragment.instantiate(className);
            manager.addFragment(fragment);
            // addFragment creates the view only when the manager is at state 2 or above, so a
            // fragment tag inflated at state 1 throws here.
            if (fragment.view == null) {
                throw new IllegalStateException("Fragment " + className + " did not create a view.");
            }
            return fragment.view;
        }
    }
}
