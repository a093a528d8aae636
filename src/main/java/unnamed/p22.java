package unnamed;

/** A launched job: f cancels it, L waits for it to finish. */
public final class p22 {
    public final kotlinx.coroutines.Job job;

    public p22(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    public void f(java.util.concurrent.CancellationException cause) {
        job.cancel(cause);
    }

    public Object L(Continuation continuation) {
        return job.join(CoreUtils.toKotlin(continuation));
    }
}
