// Stand-in for WorkManager's WorkInfo: the state of a request after a run of its worker.
package androidx.work;

public final class WorkInfo {
    /**
     * Lacks WorkManager's RUNNING, BLOCKED and CANCELLED states.
     */
    public enum State { ENQUEUED, SUCCEEDED, FAILED }

    private final State state;

    WorkInfo(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
