package unnamed;

/** Creates components. */
public interface ComponentFactory {
}
