package unnamed;

/** One kind of interaction event. */
public interface vh3 extends Interaction {
}
