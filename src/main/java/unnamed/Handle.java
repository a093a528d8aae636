package unnamed;

/** Something passed around by handle. */
public interface Handle {
}
