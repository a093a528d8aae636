package unnamed;

/** A result handed to the pending request waiting for it. */
public interface RequestResult {
}
