/*
 * One method: deliver passes the held result to the given ResultCallback.
 */
package unnamed;

/** Holds a result and hands it to a callback. */
public interface ResultHolder {
    void deliver(ResultCallback callback);
}
