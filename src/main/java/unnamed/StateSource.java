package unnamed;

/** The state a holder (kind 4) reads from. */
public interface StateSource {
}
