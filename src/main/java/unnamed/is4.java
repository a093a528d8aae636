package unnamed;

/** A receiver of flow values. */
public interface is4 extends FlowCollector {
}
