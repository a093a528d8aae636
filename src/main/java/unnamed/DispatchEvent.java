package unnamed;

/** An event handed to an EventDispatcher in a batch. */
public abstract class DispatchEvent {
}
