/*
 * One suspend handler per event kind; each takes a Continuation and returns Object, as compiled
 * suspend functions do.
 */
package unnamed;

/** Handles each kind of interaction event (suspend functions). */
public interface InteractionHandler {
    Object h(di3 event, Continuation continuation);

    Object e(uh3 event, Continuation continuation);

    Object g(wh3 event, Continuation continuation);

    Object f(vh3 event, Continuation continuation);
}
