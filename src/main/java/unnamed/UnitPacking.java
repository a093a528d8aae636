package unnamed;

/** The text-unit packing under the name the text bar uses. */
public final class UnitPacking extends Packing {
}
