package unnamed;

/** One kind of interaction event. */
public interface wh3 extends Interaction {
}
