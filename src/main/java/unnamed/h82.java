package unnamed;

/** A session started for a request, which runs until its coroutine is cancelled. */
public interface h82 {
    void start(na request);
}
