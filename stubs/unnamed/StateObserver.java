package unnamed;

/** Stand-in for CameraX's Observable.Observer. */
public interface StateObserver {
    void onNewData(Object value);
}
