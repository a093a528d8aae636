/*
 * Builds a SavedStateRegistry for an owner and forwards attach, restore and save to it. Restore
 * attaches by itself if attach was skipped, and it must come before the owner reaches STARTED.
 */
package unnamed;

import android.os.Bundle;

/** Connects an owner to its saved-state registry (SavedStateRegistryController). */
public final class SavedStateController {
    public final SavedStateRegistry registry;

    public SavedStateController(SavedStateOwner owner) {
        // Nothing is recreated on attach: the app registers no auto-recreated components.
        registry = new SavedStateRegistry(new SavedStateRestorer(owner, () -> { }));
    }

    public final void performAttach() {
        registry.impl.performAttach();
    }

    public final void performRestore(Bundle savedState) {
        registry.performRestore(savedState);
    }

    public final void performSave(Bundle outState) {
        registry.performSave(outState);
    }
}
