package unnamed;

/** A stream of bytes read in order. */
public interface DataStream {
}
