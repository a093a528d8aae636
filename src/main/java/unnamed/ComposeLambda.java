package unnamed;

/** A two-argument function, same as ContentFunction. */
public interface ComposeLambda extends ContentFunction {
}
