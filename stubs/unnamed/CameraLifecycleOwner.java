package unnamed;

/** Stand-in for androidx.lifecycle's LifecycleOwner as CameraX binds to it: the camera stand-in needs nothing from it. */
public interface CameraLifecycleOwner {
}
