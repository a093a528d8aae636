package unnamed;

/** What a placeable is asked to measure for its parent: an alignment line (AlignmentLine). */
public interface MeasureInput {
}
