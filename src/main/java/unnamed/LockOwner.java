package unnamed;

/** Who holds a LockHandle. */
public interface LockOwner {
}
