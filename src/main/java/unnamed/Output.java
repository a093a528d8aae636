package unnamed;

/** Content written into the node being built: invoke(composer, changed). */
public interface Output extends ContentFunction {
}
