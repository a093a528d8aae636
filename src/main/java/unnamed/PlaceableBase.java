package unnamed;

/** A measured layout piece that can be placed (Placeable); MeasuredBox holds its size and constraints. */
public abstract class PlaceableBase extends MeasuredBox {
}
