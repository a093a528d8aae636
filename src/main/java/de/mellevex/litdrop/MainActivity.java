/*
 * Hosts the app's screen by building Compose content, owning a lazily resolved ScreenViewModel,
 * and hosting fragments through fragmentHost. Each activity lifecycle callback is forwarded both
 * to the fragment manager and to the activity's own lifecycleRegistry. Creation, start, resume,
 * pause and stop move the fragment manager through numbered states (1, 4, 5, 7) and clear or set
 * its saved and stopped flags in step. The app-lock flow spans several callbacks. onStop locks the
 * view model unless only the configuration is changing, onResume posts a runnable when the lock is
 * enabled and no unlock is pending, and startDeviceUnlock starts authentication at most once until
 * it fails. While shutterController is set, the volume keys act as a shutter.
 */
package de.mellevex.litdrop;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.LinkedHashMap;

import unnamed.ActivityAction;
import unnamed.ActivityConsumer;
import unnamed.ActivityProducer;
import unnamed.ActivityRunnable;
import unnamed.AppSettings;
import unnamed.ClassReference;
import unnamed.ClassReferences;
import unnamed.ComponentActivityBase;
import unnamed.ComposableBlock;
import unnamed.ComposeContent;
import unnamed.ContentSetter;
import unnamed.ContextAwareHelper;
import unnamed.CoreUtils;
import unnamed.CreationExtras;
import unnamed.ErrorLog;
import unnamed.Fragment;
import unnamed.FragmentContextListener;
import unnamed.FragmentHostCallbacks;
import unnamed.FragmentManager;
import unnamed.FragmentStateProvider;
import unnamed.HostController;
import unnamed.LazyViewModel;
import unnamed.LifecycleContainer;
import unnamed.LifecycleEvent;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.LoaderViewModel;
import unnamed.Logger;
import unnamed.MediaUtils;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.NotificationHelper;
import unnamed.ResultCallback;
import unnamed.ResultLauncher;
import unnamed.ResultLifecycleObserver;
import unnamed.ResultRegistry;
import unnamed.SavedStateRegistry;
import unnamed.ScreenViewModel;
import unnamed.ShutterController;
import unnamed.SparseMap;
import unnamed.WindowSetup;

public final class MainActivity extends ComponentActivityBase {
    /**
     * Every fragment dispatch in this class reaches the fragment manager by casting
     * fragmentHost.host to FragmentHostCallbacks.
     */
    public final HostController fragmentHost = new HostController(29, new FragmentHostCallbacks(this));
    /**
     * Separate from the activityLifecycle used in the constructor. It receives ON_CREATE,
     * ON_START, ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY from the callbacks below.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
    /**
     * Only read through getAppViewModel, using the factory, store and extras producers wired in
     * the constructor.
     */
    public final LazyViewModel appViewModel;
    /**
     * Assigned in onCreate. If it is still null, startDeviceUnlock ends in an exception that its
     * catch reports as an unlock error.
     */
    public HostController authenticator;
    /**
     * Set by startDeviceUnlock and cleared in onStop. While it is true, onResume does not post the
     * unlock runnable.
     */
    public boolean unlockPending;
    /**
     * Blocks a second authenticate call. It is cleared by the catch in startDeviceUnlock when
     * starting authentication throws.
     */
    public boolean authenticationStarted;
    /**
     * While non-null, volume key down and up events are consumed by onKeyDown and onKeyUp instead
     * of reaching the superclass.
     */
    public ShutterController shutterController;
    public final ResultLauncher resultLauncher;
    /**
     * Becomes true on the first onStart only, which is when the fragments get the extra move to
     * state 4.
     */
    public boolean created;
    public boolean resumed;
    /**
     * Starts true because the activity has not been started yet. onStart clears it, dispatchStop
     * sets it again, and dump prints it.
     */
    public boolean stopped = true;

    public MainActivity() {
        // Registering under "android:support:fragments" lets FragmentStateProvider contribute
        // fragment state to the activity's saved state.
        savedStateController.registry.registerProvider("android:support:fragments", new FragmentStateProvider(this));

        FragmentContextListener contextListener = new FragmentContextListener(this);
        ContextAwareHelper helper = contextHelper;
        ComponentActivityBase availableContext = helper.context;
        // Deliver the context right away if it is already available
        if (availableContext != null) {
            contextListener.onContextAvailable(availableContext);
        }
        helper.listeners.add(contextListener);

        // Three producers that differ only in their integer argument supply the factory, store and
        // extras for the lazy ScreenViewModel below.
        ActivityProducer factoryProducer = new ActivityProducer(this, 0);
        ClassReference modelClass = ClassReferences.of(ScreenViewModel.class);
        ActivityProducer storeProducer = new ActivityProducer(this, 1);
        ActivityProducer extrasProducer = new ActivityProducer(this, 2);
        LazyViewModel lazyViewModel = new LazyViewModel(0);
        lazyViewModel.modelClass = modelClass;
        lazyViewModel.storeProducer = storeProducer;
        lazyViewModel.factoryProducer = factoryProducer;
        lazyViewModel.extrasProducer = extrasProducer;
        appViewModel = lazyViewModel;

        // Register the result launcher before the activity reaches STARTED
        MediaUtils contract = new MediaUtils(1);
        ResultCallback callback = new ResultCallback(29, this);
        ResultRegistry registry = resultRegistry;
        // Each registration takes a fresh key from the counter. For example, with the counter at 0
        // the key is "activity_rq#0" and the counter becomes 1.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.lifecycleContainers;
        LifecycleRegistry lifecycle = activityLifecycle;
        // Registration must happen before STARTED. Running in the constructor keeps the state
        // below STARTED, and the same code run later would throw here.
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        // An existing container for this key is reused so observers already attached stay in
        // place; otherwise a new one is bound to the activity lifecycle.
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        // The observer is added both to the lifecycle and to the container's list, and the
        // container is then stored back under the key.
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        // The launcher shares the registry, key and contract with the observer, so a launch
        // through it and the observer that receives the result use the same key.
        resultLauncher = new ResultLauncher(registry, key, contract, 0);
    }

    /**
     * Casts the value held by appViewModel; every settings, lock and error path in this class goes
     * through this method.
     */
    public ScreenViewModel getAppViewModel() {
        return (ScreenViewModel)appViewModel.getValue();
    }

    @Override
    public View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs) {
        // The fragment manager's layout factory gets the first chance to create the view, and a
        // null result falls back to the platform's inflation.
        final View result = ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.layoutFactory.onCreateView(parent, name, context, attrs);
        return result != null ? result : super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(final String name, final Context context, final AttributeSet attrs) {
        // Same as the four-argument overload but with no parent view, so the factory is called
        // with null.
        var result = ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.layoutFactory.onCreateView(null, name, context, attrs);
        return result != null ? result : super.onCreateView(name, context, attrs);
    }

    /**
     * Runs inside onCreate. The superclass restores state and lifecycleRegistry sees ON_CREATE
     * before the fragment flags are cleared and the fragments move to state 1.
     */
    public void dispatchCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        FragmentManager fragmentManager = ((FragmentHostCallbacks) fragmentHost.host).fragmentManager;
        fragmentManager.stateSaved = false;
        fragmentManager.stopped = false;
        fragmentManager.retainedState.isStateSaved = false;
        fragmentManager.dispatchStateChange(1);
    }

    /**
     * Notes state as not saved before super.onResume. resumed is set before the pending fragment
     * actions run, so they run with the activity already marked resumed.
     */
    public void dispatchResume() {
        fragmentHost.noteStateNotSaved();
        super.onResume();
        resumed = true;
        ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.execPendingActions(true);
    }

    /**
     * After stopped is set, the empty loop below repeats downgradeStartedFragments until a pass
     * moves nothing. For example, it takes two passes if the first moves any fragment to CREATED.
     * Only then do fragments reach state 4 with their stop and saved flags set, and
     * lifecycleRegistry sees ON_STOP last.
     */
    public void dispatchStop() {
        super.onStop();
        stopped = true;

        //noinspection StatementWithEmptyBody
        while (downgradeStartedFragments(((FragmentHostCallbacks) fragmentHost.host).fragmentManager)) {
        }

        FragmentManager fragmentManager = ((FragmentHostCallbacks) fragmentHost.host).fragmentManager;
        fragmentManager.stopped = true;
        fragmentManager.retainedState.isStateSaved = true;
        fragmentManager.dispatchStateChange(4);
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Like onNewIntent, onRequestPermissionsResult and onConfigurationChanged, this notes
        // state as not saved before delegating to the superclass.
        fragmentHost.noteStateNotSaved();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        fragmentHost.noteStateNotSaved();
        super.onConfigurationChanged(newConfig);

        // Null entries in the active list are skipped. onLowMemory, onMultiWindowModeChanged and
        // onPictureInPictureModeChanged use the same loop.
        for (final Fragment fragment : ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.store.getActiveFragments()) {
            if (fragment != null) {
                fragment.performConfigurationChanged();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            // Runs first, so super.onCreate and the fragment move to state 1 happen before window
            // setup, the authenticator and the content.
            dispatchCreate(savedInstanceState);
            WindowSetup.apply(this);
            // The authenticator only exists from here on, so a startDeviceUnlock call before this
            // point finds it null.
            authenticator = new HostController(9, this);
            ComposeContent content = new ComposeContent(16, this);
            ContentSetter.setContent(this, new ComposableBlock(-1732887558, content, true));
        } catch (RuntimeException error) {
            // A failure skips every later step. For example, an exception in WindowSetup leaves
            // authenticator null and no content set.
            ErrorLog.error("LitDrop konnte nicht gestartet werden.", error);
        }
    }

    @Override
    public boolean onCreatePanelMenu(final int featureId, final Menu menu) {
        // Only the options panel (feature 0) is also offered to the fragments, and both branches
        // return true whatever super returned.
        if (featureId == 0) {
            super.onCreatePanelMenu(featureId, menu);
            getMenuInflater();
            ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.dispatchCreateOptionsMenu();
            return true;
        } else {
            super.onCreatePanelMenu(featureId, menu);
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // Fragments are destroyed after super.onDestroy and before lifecycleRegistry sees
        // ON_DESTROY.
        super.onDestroy();
        ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.dispatchDestroy();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Read once into a local so the null check and the trigger use the same controller.
        var shutterController = this.shutterController;
        // Volume keys act as a shutter button while a shutter controller is attached
        if (shutterController != null && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            try {
                var action = event.getAction();
                var repeat = event.getRepeatCount();
                var volume = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;

                // Only the first down event fires the shutter. Repeats from a held key are
                // consumed without firing, so a long press takes one photo.
                if (volume && action == KeyEvent.ACTION_DOWN && repeat == 0) {
                    shutterController.trigger();
                }

                // Returning true marks the key as handled, so it does not also change the volume.
                return true;
            } catch (RuntimeException error) {
                // A trigger failure is shown through the view model, and the key is still
                // consumed.
                getAppViewModel().showCaptureError("Die Lautstärketaste konnte kein Foto auslösen: " + error.getMessage());
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // Up events are consumed under the same condition as in onKeyDown, so the superclass never
        // sees the release of a key whose press was consumed.
        if (shutterController != null && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        for (final Fragment fragment : ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.store.getActiveFragments()) {
            if (fragment != null) {
                fragment.performLowMemory();
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(final int featureId, final MenuItem item) {
        // The superclass is asked first. Otherwise feature 0 (options panel) and feature 6
        // (context menu) go to the fragments, and any other feature is reported as unhandled.
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        } else {
            return switch (featureId) {
                case 0 -> ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.dispatchOptionsItemSelected();
                case 6 -> ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.dispatchContextItemSelected();
                default -> false;
            };
        }
    }

    @Override
    public void onMultiWindowModeChanged(final boolean isInMultiWindowMode) {
        for (final Fragment fragment : ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.store.getActiveFragments()) {
            if (fragment != null) {
                fragment.performMultiWindowModeChanged();
            }
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        fragmentHost.noteStateNotSaved();
        super.onNewIntent(intent);
    }

    @Override
    public void onPanelClosed(final int featureId, final Menu menu) {
        // Only the options panel closing is reported to the fragments.
        if (featureId == 0) {
            ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.dispatchOptionsMenuClosed();
        }

        super.onPanelClosed(featureId, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.dispatchStateChange(5);
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onPictureInPictureModeChanged(final boolean isInPictureInPictureMode) {
        for (final Fragment fragment : ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.store.getActiveFragments()) {
            if (fragment != null) {
                fragment.performPictureInPictureModeChanged();
            }
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
        FragmentManager fragmentManager = ((FragmentHostCallbacks) fragmentHost.host).fragmentManager;
        fragmentManager.stateSaved = false;
        fragmentManager.stopped = false;
        fragmentManager.retainedState.isStateSaved = false;
        // State 7 is sent only after the superclass's post-resume work and ON_RESUME, with the
        // saved and stopped flags cleared first.
        fragmentManager.dispatchStateChange(7);
    }

    @Override
    public boolean onPreparePanel(final int featureId, final View view, final Menu menu) {
        if (featureId == 0) {
            // Both branches return true, so the panel is prepared whatever super returned.
            super.onPreparePanel(0, view, menu);
            ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.dispatchPrepareOptionsMenu();
            return true;
        } else {
            super.onPreparePanel(featureId, view, menu);
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        fragmentHost.noteStateNotSaved();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        try {
            dispatchResume();
            ScreenViewModel viewModel = getAppViewModel();

            // If notifications are on in the settings but the system has them disabled, the
            // setting is turned off to match.
            if (((AppSettings)viewModel.settings.state.getValue()).notificationsEnabled && !new NotificationHelper(this).manager.areNotificationsEnabled()) {
                getAppViewModel().setNotificationsEnabled(false);
            }

            // This is skipped while unlockPending is set by startDeviceUnlock. Posting to the
            // decor view runs the runnable in a later pass of the main thread's queue instead of
            // inside onResume.
            if (((AppSettings)getAppViewModel().settings.state.getValue()).lockEnabled && !unlockPending) {
                getWindow().getDecorView().post(new ActivityRunnable(this, 2));
            }
        } catch (RuntimeException error) {
            // An exception from any step, including dispatchResume and the notification check, is
            // shown as an unlock error.
            getAppViewModel().showUnlockError("Die App konnte die Entsperrung nicht vorbereiten: " + error.getMessage());
        }
    }

    @Override
    public void onStart() {
        fragmentHost.noteStateNotSaved();
        var hostCallbacks = (FragmentHostCallbacks) fragmentHost.host;
        super.onStart();
        stopped = false;

        // On the first start only, fragments are moved to state 4 before the state 5 below, so
        // they pass through it.
        if (!created) {
            created = true;
            FragmentManager fragmentManager = hostCallbacks.fragmentManager;
            fragmentManager.stateSaved = false;
            fragmentManager.stopped = false;
            fragmentManager.retainedState.isStateSaved = false;
            fragmentManager.dispatchStateChange(4);
        }

        // Pending fragment actions run before lifecycleRegistry sees ON_START and before the
        // fragments reach state 5.
        hostCallbacks.fragmentManager.execPendingActions(true);
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        FragmentManager fragmentManager = hostCallbacks.fragmentManager;
        fragmentManager.stateSaved = false;
        fragmentManager.stopped = false;
        fragmentManager.retainedState.isStateSaved = false;
        fragmentManager.dispatchStateChange(5);
    }

    @Override
    public void onStateNotSaved() {
        fragmentHost.noteStateNotSaved();
    }

    @Override
    public void onStop() {
        try {
            dispatchStop();
            // Clearing unlockPending lets the next onResume post the unlock runnable again.
            unlockPending = false;

            // A configuration change such as a rotation keeps the app unlocked, while any other
            // stop locks it.
            if (!isChangingConfigurations()) {
                getAppViewModel().lock();
            }
        } catch (RuntimeException error) {
            ErrorLog.error("LitDrop konnte beim Verlassen nicht gesperrt werden.", error);
        }
    }

    @Override
    public void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        super.dump(prefix, fd, writer, args);
        writer.print(prefix);
        writer.print("Local FragmentActivity ");
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        String innerPrefix = prefix + "  ";
        writer.print(innerPrefix);
        writer.print("mCreated=");
        writer.print(created);
        writer.print(" mResumed=");
        writer.print(resumed);
        writer.print(" mStopped=");
        writer.print(stopped);

        // The loader part of the dump fetches LoaderViewModel from this activity's store under the
        // default-key prefix joined with its qualified name.
        if (getApplication() != null) {
            ModelStore store = getViewModelStore();
            ModelProvider provider = new ModelProvider(store, LoaderViewModel.FACTORY, CreationExtras.EMPTY);
            ClassReference loaderClass = ClassReferences.of(LoaderViewModel.class);
            String qualifiedName = loaderClass.getQualifiedName();
            if (qualifiedName == null) {
                ErrorLog.fail("Local and anonymous classes can not be ViewModels");
                return;
            }
            SparseMap loaders = ((LoaderViewModel) provider.get(loaderClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).loaders;
            // A "Loaders:" heading is printed only when at least one loader exists.
            if (loaders.size > 0) {
                writer.print(innerPrefix);
                writer.println("Loaders:");

                if (loaders.size > 0) {
                    if (loaders.valueAt(0) != null) {
                        Logger.abort();
                        return;
                    }

                    writer.print(innerPrefix);
                    writer.print("  #");
                    writer.print(loaders.keys[0]);
                    writer.print(": ");
                    throw null;
                }
            }
        }

        ((FragmentHostCallbacks) fragmentHost.host).fragmentManager.dump(prefix, fd, writer, args);
    }

    public void startDeviceUnlock() {
        try {
            // This does nothing when the lock is off or authentication has already started, so
            // repeated calls start at most one authentication.
            if (((AppSettings)getAppViewModel().settings.state.getValue()).lockEnabled && !authenticationStarted) {
                // Both flags are set before authenticate is called, so onResume will not post the
                // unlock runnable again while this attempt is running.
                unlockPending = true;
                authenticationStarted = true;

                HostController authenticator = this.authenticator;
                if (authenticator == null) {
                    CoreUtils.throwUninitialized("authenticator");
                    throw null;
                }
                authenticator.authenticate(new ActivityAction(this, 5), new ActivityConsumer(4, this));
            }
        } catch (RuntimeException e) {
            // Only authenticationStarted is reset, which allows a later retry. unlockPending stays
            // true until the next onStop.
            authenticationStarted = false;
            getAppViewModel().showUnlockError("Die Geräteentsperrung konnte nicht gestartet werden: " + e.getMessage());
        }
    }

    /**
     * Recursively moves every active fragment at STARTED or above down to CREATED and returns true
     * if any fragment in the tree was moved, including any in child managers.
     */
    public static boolean downgradeStartedFragments(final FragmentManager fragmentManager) {
        var fragments = fragmentManager.store.getActiveFragments();
        boolean dispatchedStateChange = false;

        for (final Fragment fragment : fragments) {
            if (fragment != null) {

                // A fragment's children are visited before the fragment itself, and only when the
                // fragment has a host with a non-null activity.
                if ((fragment.host == null ? null : fragment.host.activity) != null) {
                    dispatchedStateChange |= downgradeStartedFragments(fragment.getChildFragmentManager());
                }
                if (fragment.lifecycleRegistry.state.compareTo(LifecycleState.STARTED) >= 0) {
                    var registry = fragment.lifecycleRegistry;
                    registry.enforceMainThread("setCurrentState");
                    registry.moveToState(LifecycleState.CREATED);
                    // The result becomes true for any moved fragment, including ones moved in a
                    // child manager, which keeps dispatchStop looping until a full pass moves
                    // none.
                    dispatchedStateChange = true;
                }
            }
        }

        return dispatchedStateChange;
    }

    public static final int NO_REQUEST = 0;
}
