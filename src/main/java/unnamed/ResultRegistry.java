/*
 * Maps each key to a random request code and routes results back by that code. launch marks a key
 * as awaiting a result. dispatchResult delivers straight to the key's observer only when one is in
 * keyToCallback and the key was launched; otherwise it parks the result in one of two pending
 * maps, which ResultLifecycleObserver drains on start. unregister drops everything for a key
 * except a code that is still awaiting its result.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Random;

/**
 * Activity results by key (ActivityResultRegistry): each key gets a request code; a result goes to
 * the key's callback while its lifecycle is started, or waits until it is.
 */
public abstract class ResultRegistry {
    /**
     * Maps each key to its LifecycleContainer; unregister removes the entry and clears its
     * observers.
     */
    public final LinkedHashMap lifecycleContainers = new LinkedHashMap();
    final HashMap<Integer, String> rcToKey = new HashMap<>();
    final HashMap<String, Integer> keyToRc = new HashMap<>();
    final HashMap<String, ResultLifecycleObserver> keyToCallback = new HashMap<>();
    /**
     * Keys with a request in flight; removing a key from this set is what lets a result be
     * delivered.
     */
    final HashSet<String> launchedKeys = new HashSet<>();
    /**
     * Results known without asking, held per key; a key is never in both this map and
     * pendingResults at once, because each dispatchResult removes it from the other map.
     */
    final HashMap<String, Object> parsedPendingResults = new HashMap<>();
    final HashMap<String, Pair<Integer, Intent>> pendingResults = new HashMap<>();
    private final Random random = new Random();

    /** Starts the request for requestCode; the answer comes back through dispatchResult. */
    public abstract void onLaunch(int requestCode, ResultContract contract, Object input);

    public final void registerKey(String key) {
        // Registering the same key twice keeps the first code.
        if (keyToRc.containsKey(key)) {
            return;
        }
        int requestCode;
        do {
            // Codes fall in [65536, Integer.MAX_VALUE - 1]: nextInt returning 5 gives 65541. The
            // loop draws again if the code already belongs to another key.
            requestCode = random.nextInt(Integer.MAX_VALUE - 0x10000) + 0x10000;
        } while (rcToKey.containsKey(requestCode));
        rcToKey.put(requestCode, key);
        keyToRc.put(key, requestCode);
    }

    public final void launch(String key, ResultContract contract, Object input) {
        Integer requestCode = keyToRc.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input
                    + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        // Marked before onLaunch, so a result dispatched during onLaunch still finds the key
        // launched; a RuntimeException removes the mark and propagates.
        launchedKeys.add(key);
        try {
            onLaunch(requestCode, contract, input);
        } catch (RuntimeException error) {
            launchedKeys.remove(key);
            throw error;
        }
    }

    public final void unregister(String key) {
        // A key with a request still in flight keeps its code, so its late result is still
        // recognised and queued instead of dispatchResult returning false.
        if (!launchedKeys.contains(key)) {
            Integer requestCode = keyToRc.remove(key);
            if (requestCode != null) {
                rcToKey.remove(requestCode);
            }
        }
        keyToCallback.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
        // The entry is cast unchecked, so every value must be a LifecycleContainer.
        LifecycleContainer container = (LifecycleContainer) lifecycleContainers.remove(key);
        if (container != null) {
            container.clearObservers();
        }
    }

    /** A raw result: parsed by the contract of the key's callback. False when the code is not ours. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultLifecycleObserver registration = keyToCallback.get(key);
        // Delivered now only if an observer is registered and the key was launched. With no
        // observer, && skips the remove, so the key stays marked launched. Otherwise the raw
        // result waits and replaces any earlier pending result for the key.
        if (registration != null && launchedKeys.remove(key)) {
            registration.callback.onResult(registration.contract.parseResult(data, resultCode));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.put(key, new Pair<>(resultCode, data));
        }
        return true;
    }

    /** A result known without asking. */
    public final boolean dispatchResult(int requestCode, Object result) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultLifecycleObserver registration = keyToCallback.get(key);
        // With no observer, the value waits for the next ON_START and replaces any pending raw
        // result.
        if (registration == null) {
            pendingResults.remove(key);
            parsedPendingResults.put(key, result);
        } else if (launchedKeys.remove(key)) {
            registration.callback.onResult(result);
        }
        return true;
    }
}
