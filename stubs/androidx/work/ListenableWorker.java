// Stand-in for WorkManager's ListenableWorker: a unit of background work that WorkManager builds
// with the application context and runs once per attempt; its Result says done or try again.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;

    public ListenableWorker(Context appContext) {
        this.appContext = appContext;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    /** Runs on WorkManager's background thread. */
    public abstract Result doWork() throws Exception;

    /**
     * Has no Failure result, unlike WorkManager's; a worker fails here only by throwing.
     */
    public abstract static class Result {
        public static final class Success extends Result {
        }

        public static final class Retry extends Result {
        }
    }
}
