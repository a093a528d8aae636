package unnamed;

/** A popup window's policy type; the secure-flag policy is one. */
public interface WindowPolicy {
}
