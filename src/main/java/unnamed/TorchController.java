/*
 * Holds a reference that yields the current camera graph, from which a session is acquired to
 * drive the torch. cancelledResult is one shared FailureResult wrapping a CancellationException,
 * returned instead of a session result when none could be acquired.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Turns the torch on through the current camera graph. */
public final class TorchController {
    /** The result when no session could be acquired. */
    public static final Object cancelledResult = new FailureResult(new CancellationException("Camera is not active."));

    public final GraphRef graph;

    public TorchController(GraphRef graph) {
        this.graph = graph;
    }

    /** Gives the current camera graph. */
    public interface GraphRef {
        Graph current();
    }

    /** A camera graph whose session can be acquired (waits; cancels with CancellationException). */
    public interface Graph {
        GraphSession acquireSession();
    }
}
