package unnamed;

/** Handles each kind of interaction event (suspend functions). */
public interface pc3 {
    Object h(di3 event, em0 continuation);

    Object e(uh3 event, em0 continuation);

    Object g(wh3 event, em0 continuation);

    Object f(vh3 event, em0 continuation);
}
