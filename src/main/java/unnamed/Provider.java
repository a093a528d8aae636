package unnamed;

/** Marker of a value provider. */
public interface Provider {
}
