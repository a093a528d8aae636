package unnamed;

/** Handles each kind of interaction event (suspend functions). */
public interface pc3 {
    Object h(di3 event, Continuation continuation);

    Object e(uh3 event, Continuation continuation);

    Object g(wh3 event, Continuation continuation);

    Object f(vh3 event, Continuation continuation);
}
