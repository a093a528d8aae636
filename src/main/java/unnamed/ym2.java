package unnamed;

/** A receiver of flow values. */
public interface ym2 extends FlowCollector {
}
