package unnamed;

/** One kind of interaction event. */
public interface di3 extends Interaction {
}
