/*
 * A ValueSupplier with a single get method returning an Object.
 */
package unnamed;

public interface ValueProvider extends ValueSupplier {

    Object get();

}
