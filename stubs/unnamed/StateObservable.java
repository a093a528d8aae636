package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's Observable: observers told of each new state on their executor. */
public interface StateObservable {
    void addListener(Executor executor, StateObserver listener);

    void removeListener(StateObserver listener);
}
