package unnamed;

/** Flings with a packed velocity (suspend). */
public interface np {
    Object c(long velocity, boolean reverse, Continuation continuation);
}
