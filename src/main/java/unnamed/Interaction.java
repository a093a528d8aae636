package unnamed;

/** An interaction event; di3, uh3, wh3 and vh3 are its kinds. */
public interface Interaction {
}
