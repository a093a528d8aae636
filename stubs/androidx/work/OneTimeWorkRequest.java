// Stand-in for WorkManager's OneTimeWorkRequest: which worker class to run once, under a new id.
package androidx.work;

import java.util.UUID;

public final class OneTimeWorkRequest {
    final Class<? extends ListenableWorker> workerClass;
    private final UUID id = UUID.randomUUID();

    private OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    /**
     * Unlike WorkManager's builder, this sets no input data, constraints or back-off policy.
     */
    public static OneTimeWorkRequest from(Class<? extends ListenableWorker> workerClass) {
        return new OneTimeWorkRequest(workerClass);
    }

    public UUID getId() {
        return id;
    }
}
