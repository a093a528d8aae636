package unnamed;

/** A source read by a suspend function c. */
public interface ci4 {
    Object c(Continuation continuation);
}
