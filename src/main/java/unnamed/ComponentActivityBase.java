/*
 * An activity base that drives its own lifecycle registry from the framework callbacks. It
 * restores and saves registered state and keeps view models across configuration changes through
 * the non-configuration instance. Activity results and permission answers go first to the result
 * registry, and fall back to the framework only when no registered request claims the code. The
 * constructor attaches saved state, so that onCreate can restore it ahead of super.onCreate.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity base the app's activity stands on (ComponentActivity): its own lifecycle, saved
 * state registry, view models kept across recreation, context listeners and activity results.
 */
public abstract class ComponentActivityBase extends Activity implements SavedStateOwner {
    /**
     * Listeners told when the context is ready. They are cleared on destroy.
     */
    public final ContextAwareHelper contextHelper = new ContextAwareHelper();
    public final LifecycleRegistry activityLifecycle = new LifecycleRegistry(this, true);
    public final SavedStateController savedStateController = new SavedStateController(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    /**
     * Dispatches results by request code. ActivityResults.onLaunch decides how each request is
     * started.
     */
    public final ResultRegistry resultRegistry = new ActivityResults(this);
    /**
     * Created lazily, and null until something first asks for it.
     */
    private ModelStore viewModelStore;

    protected ComponentActivityBase() {
        // The observer is added in the constructor, so it sees ON_CREATE from this instance's
        // first onCreate.
        activityLifecycle.addObserver((owner, event) -> {
            if (event == LifecycleEvent.ON_CREATE) {
                // Taken while the replaced activity's store can still be had (it is gone after resume).
                getViewModelStore();
            } else if (event == LifecycleEvent.ON_DESTROY) {
                contextHelper.clearAvailableContext();
                // During a configuration change, the store is handed to the next instance through
                // onRetainNonConfigurationInstance, so its models must not be cleared.
                if (!isChangingConfigurations()) {
                    getViewModelStore().clear();
                }
            }
        });
        savedStateController.performAttach();
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return activityLifecycle;
    }

    /** The view models: those of the activity this one replaces on a configuration change, else a new store. */
    public ModelStore getViewModelStore() {
        // getApplication is null before the activity is attached, so the store cannot be fetched
        // that early.
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
        }
        if (viewModelStore == null) {
            // Only across a configuration change does this hold the previous instance's store. Any
            // other value leads to a new store.
            Object last = getLastNonConfigurationInstance();
            viewModelStore = last instanceof ModelStore ? (ModelStore) last : new ModelStore();
        }
        return viewModelStore;
    }

    public CreationExtras getDefaultCreationExtras() {
        HashMap<String, Object> extras = new HashMap<>();
        // Only the application goes in, under the application key.
        extras.put(CreationExtras.APPLICATION_KEY, getApplication());
        return new CreationExtras(extras);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // If nothing in this instance asked for the store, the inherited one is passed on again,
        // so a later instance still gets it.
        return viewModelStore != null ? viewModelStore : getLastNonConfigurationInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate and before ON_CREATE reaches the observers.
        savedStateController.performRestore(savedInstanceState);
        // Context listeners also run before super.onCreate.
        contextHelper.dispatchOnContextAvailable(this);
        super.onCreate(savedInstanceState);
        // ON_CREATE is dispatched only after the framework's onCreate has returned.
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // Going down, observers hear the event before the framework callback, the reverse of the
        // order used going up.
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        activityLifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The lifecycle drops to CREATED before any state is written.
        activityLifecycle.moveToState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
        // Registered state is written into the same bundle after the framework's own state.
        savedStateController.performSave(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result the registry does not claim goes to the framework's default handling.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission answers are packed under the contract's permission extras and reported as
        // RESULT_OK, so they take the same dispatch path as activity results.
        Intent data = new Intent().putExtra(ResultContract.EXTRA_PERMISSIONS, permissions).putExtra(ResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        if (!resultRegistry.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The activity's result registry: a known answer comes at once, permissions are asked, other intents started for a result. */
    static final class ActivityResults extends ResultRegistry {
        final Activity activity;

        ActivityResults(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onLaunch(int requestCode, ResultContract contract, Object input) {
            // A contract that can answer without starting anything returns a non-null result here.
            Object known = contract.getSynchronousResult(activity, input);
            if (known != null) {
                // Posted to a later turn of the main loop, so the result never arrives inside the
                // launch call itself.
                new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, known));
                return;
            }
            Intent intent = contract.createIntent(activity, input);
            // Permission requests use requestPermissions. The answer comes back through
            // onRequestPermissionsResult with the same request code.
            if (ResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                String[] permissions = intent.getStringArrayExtra(ResultContract.EXTRA_PERMISSIONS);
                // A missing permission list is sent as an empty array.
                activity.requestPermissions(permissions == null ? new String[0] : permissions, requestCode);
            } else {
                // Other intents start an activity whose result returns through onActivityResult
                // with this request code.
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
