/*
 * Keeps the bookkeeping of one timed block. The constructor makes a job that is a child of the
 * caller's job and a context holding it; whoever calls run cancels that job with a timeout naming
 * this scope. finish settles the job once, guarded by an atomic flag, and resume also resumes the
 * caller only when it won that flag, so a result arriving after an earlier completion is dropped.
 * UndispatchedStart's completion continuation sends the block's later result into resume, and its
 * direct return or throw into finish.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The scope a timed block runs in (kotlinx's TimeoutCoroutine): its job is a child of the
 * caller's; when the time runs out (run) the job is cancelled with a TimeoutCancelledException
 * naming this scope. The caller is resumed once, with the block's result or failure.
 */
public final class TimeoutScope implements Runnable {
    public final long timeMillis;
    public final kotlin.coroutines.Continuation continuation;
    public final CompletableJob job;
    public final CoroutineContext context;
    private final AtomicBoolean finished = new AtomicBoolean();

    public TimeoutScope(long timeMillis, kotlin.coroutines.Continuation continuation) {
        this.timeMillis = timeMillis;
        this.continuation = continuation;
        // JobKt.Job(parent) creates a job attached under the caller's job, so cancelling the
        // caller cancels the block as well; with no Job in the caller's context it becomes a root
        // job.
        this.job = JobKt.Job(continuation.getContext().get(Job.Key));
        // Adding the job to the caller's context replaces its Job element, so coroutines started
        // inside the block run under this job.
        this.context = continuation.getContext().plus(job);
    }

    @Override
    public void run() {
        // Cancellation is cooperative: the block sees the TimeoutCancelledException at its next
        // suspension point, and its failure then comes back through resume or the catch in
        // UndispatchedStart.
        job.cancel(new TimeoutCancelledException(timeMillis, this));
    }

    /** Ends the job; true only for the first call. */
    boolean finish(Object result) {
        // Only one of the competing finishers (direct return, direct throw, later resume) passes;
        // every later call returns false and changes nothing.
        if (!finished.compareAndSet(false, true)) {
            return false;
        }
        try {
            // throwOnFailure rethrows the error held by a failed Result, so a failure completes
            // the job exceptionally and a value completes it normally.
            ResultKt.throwOnFailure(result);
            job.complete();
        } catch (Throwable error) {
            job.completeExceptionally(error);
        }
        return true;
    }

    /** Resumes the caller through its dispatcher. */
    void resume(Object result) {
        if (finish(result)) {
            // intercepted wraps the caller's continuation with its dispatcher, so the caller
            // resumes on its own dispatcher rather than on the thread that finished the block.
            IntrinsicsKt.intercepted(continuation).resumeWith(result);
        }
    }
}
