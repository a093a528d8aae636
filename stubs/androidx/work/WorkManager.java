// Stand-in for WorkManager: runs each enqueued worker on a background thread; a Retry result runs
// it again after an exponential back-off starting at 30 s and capped at 5 h,
// as WorkManager's default policy does.
package androidx.work;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    private static WorkManager instance;

    private final Context appContext;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<UUID, CompletableFuture<WorkInfo>> lastRuns = new ConcurrentHashMap<>();

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkManager getInstance(Context context) {
        // A different application context gets a new, empty instance, while WorkManager keeps one
        // per process.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public void enqueue(OneTimeWorkRequest request) {
        lastRuns.put(request.getId(), new CompletableFuture<>());
        executor.execute(() -> run(request, 1));
    }

    /** Completes with the request's state once the worker's current run has ended. */
    public CompletableFuture<WorkInfo> getWorkInfoById(UUID id) {
        // Unlike WorkManager, whose future gives the state at call time, this future completes
        // only when the run ends, and an unknown id gives null.
        return lastRuns.get(id);
    }

    private void run(OneTimeWorkRequest request, int attempt) {
        WorkInfo.State state;
        try {
            ListenableWorker worker = request.workerClass.getConstructor(Context.class).newInstance(appContext);
            state = worker.doWork() instanceof ListenableWorker.Result.Retry ? WorkInfo.State.ENQUEUED : WorkInfo.State.SUCCEEDED;
        } catch (Exception error) {
            state = WorkInfo.State.FAILED;
        }
        CompletableFuture<WorkInfo> finished = lastRuns.get(request.getId());
        if (state == WorkInfo.State.ENQUEUED) {
            lastRuns.put(request.getId(), new CompletableFuture<>());
            executor.schedule(() -> run(request, attempt + 1), Math.min(30L << Math.min(attempt - 1, 10), 18_000L), TimeUnit.SECONDS);
        }
        finished.complete(new WorkInfo(state));
    }
}
