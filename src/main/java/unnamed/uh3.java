package unnamed;

/** One kind of interaction event. */
public interface uh3 extends Interaction {
}
