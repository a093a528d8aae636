package unnamed;

/** The value a state holder (kind 25) keeps. */
public interface Attributes {
}
