/*
 * Thin wrapper over a coroutine Job.
 */
package unnamed;

/** A launched job: f cancels it, L waits for it to finish. */
public final class JobHandle {
    public final kotlinx.coroutines.Job job;

    public JobHandle(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    public void f(java.util.concurrent.CancellationException cause) {
        job.cancel(cause);
    }

    public Object L(Continuation continuation) {
        // Converts the continuation to Kotlin's type, so join can suspend on it until the job
        // completes.
        return job.join(CoreUtils.toKotlin(continuation));
    }
}
