package unnamed;

/** The text style a text field lays its lines out with (its TextStyle). */
public interface ContentScope {
}
