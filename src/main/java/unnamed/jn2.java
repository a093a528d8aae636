package unnamed;

/** An item an nn2 processes. */
public interface jn2 {
}
