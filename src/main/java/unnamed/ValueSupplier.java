package unnamed;

/** Marker of a function value (kotlin.Function). */
public interface ValueSupplier extends kotlin.Function<Object> {
}
