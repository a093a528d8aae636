/*
 * A single entry point: start receives the request to run a session for.
 */
package unnamed;

/** A session started for a request, which runs until its coroutine is cancelled. */
public interface RequestSession {
    void start(SessionRequest request);
}
