package unnamed;

/** Told when a read is over. */
public interface tm1 {
    void a();
}
