/*
 * Moves a fragment through integer states that mirror its manager's. On first use, moveToState
 * attaches the fragment, then drives its LifecycleRegistry, creates or drops its view, forwards
 * the state to its child manager and reports each crossed state to the parent manager's
 * dispatcher. A fragment must first belong to a FragmentManager, because attaching reads that
 * manager's host.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import java.util.function.Consumer;

/** A fragment: its state follows its manager's, with its own lifecycle, view and child fragments. */
public class Fragment {
    /**
     * -1 means not attached and 0 means attached. Higher values follow FragmentManager's
     * numbering.
     */
    public int state = -1;
    public FragmentHostCallbacks host;
    public FragmentManager fragmentManager;
    private final FragmentManager childFragmentManager = new FragmentManager();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
    public View view;

    public static Fragment instantiate(String className) {
        try {
            // Needs a public no-argument constructor. A class that is not a Fragment fails the
            // cast with a ClassCastException, which is not wrapped.
            return (Fragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("Unable to instantiate fragment " + className + ": make sure class name exists, is public, and has an empty constructor that is public", error);
        }
    }

    public final FragmentManager getChildFragmentManager() {
        // host is set on the first move to 0 or higher and cleared on destroy, so children are
        // reachable only in between.
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return childFragmentManager;
    }

    /** The manager the fragment is added to (getParentFragmentManager). */
    public final FragmentManager getManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    /** The fragment's view, or null for a fragment without one. */
    public View onCreateView(LayoutInflater inflater) {
        return null;
    }

    /** Moves up or down to target, the lifecycle first on the way up and the children first on the way down. */
    public final void moveToState(int target) {
        // On the first move out of -1, the fragment takes its manager's host and attaches its
        // child manager with itself as parent.
        if (state < 0 && target >= 0) {
            host = fragmentManager.host;
            childFragmentManager.attachController(host, this);
            state = 0;
        }
        if (target > state && state >= 0) {
            lifecycleRegistry.moveToState(lifecycleStateOf(target));
            // The view is created when the fragment crosses into state 2 or beyond, using the
            // host's context.
            if (state < 2 && target >= 2) {
                view = onCreateView(LayoutInflater.from(host.context));
            }
            childFragmentManager.dispatchStateChange(target);
            VariantHolder dispatcher = fragmentManager.dispatcher;
            // These checks compare the old state, so each callback fires once per crossing: a move
            // from 0 to 7 fires created, started and resumed, in that order.
            if (state < 1 && target >= 1) {
                dispatcher.notifyCreated(false);
            }
            if (state < 5 && target >= 5) {
                dispatcher.notifyStarted(false);
            }
            if (state < 7 && target >= 7) {
                dispatcher.notifyResumed(false);
            }
            state = target;
        } else if (target < state) {
            // On the way down, pause and stop are reported before the children and the lifecycle
            // move.
            if (state >= 7 && target < 7) {
                fragmentManager.dispatcher.notifyPaused(false);
            }
            if (state >= 5 && target < 5) {
                fragmentManager.dispatcher.notifyStopped(false);
            }
            if (target < 0) {
                childFragmentManager.dispatchDestroy();
                // A registry still INITIALIZED stays there instead of going to DESTROYED.
                if (lifecycleRegistry.state != LifecycleState.INITIALIZED) {
                    lifecycleRegistry.moveToState(LifecycleState.DESTROYED);
                }
                view = null;
                host = null;
            } else {
                // Children go down before this fragment's lifecycle does, the reverse of the
                // upward order.
                childFragmentManager.dispatchStateChange(target);
                lifecycleRegistry.moveToState(lifecycleStateOf(target));
                if (target < 2) {
                    view = null;
                }
            }
            state = target;
        }
    }

    private static LifecycleState lifecycleStateOf(int state) {
        // For example, state 4 maps to CREATED and state 6 to STARTED.
        return state >= 7 ? LifecycleState.RESUMED : state >= 5 ? LifecycleState.STARTED : state >= 1 ? LifecycleState.CREATED : LifecycleState.INITIALIZED;
    }

    // The app's fragments have no own handlers for these: each is passed down to the child fragments.
    public final void performConfigurationChanged() {
        forChildren(Fragment::performConfigurationChanged);
    }

    public final void performLowMemory() {
        forChildren(Fragment::performLowMemory);
    }

    public final void performMultiWindowModeChanged() {
        forChildren(Fragment::performMultiWindowModeChanged);
    }

    public final void performPictureInPictureModeChanged() {
        forChildren(Fragment::performPictureInPictureModeChanged);
    }

    private void forChildren(Consumer<Fragment> call) {
        for (Fragment child : childFragmentManager.store.getActiveFragments()) {
            call.accept(child);
        }
    }
}
