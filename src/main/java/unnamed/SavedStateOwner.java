package unnamed;

/** Owner of a saved-state registry; its lifecycle drives the registry (SavedStateRegistryOwner). */
public interface SavedStateOwner extends LifecycleHolder {
}
