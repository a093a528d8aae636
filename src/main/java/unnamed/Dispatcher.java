/*
 * Single-method callback receiving the finished job's state alongside its result object.
 */
package unnamed;

/** An awaiting continuation: resumed with the result of the job it waited for. */
public interface Dispatcher {
    void resumeWith(ContinuationState job, Object result);
}
