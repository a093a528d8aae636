package unnamed;

/** A property delegate. */
public interface PropertyDelegate {
}
