/*
 * Supplies a value on demand through one no-argument get method.
 */
package unnamed;

public interface ValueSource
{
    Object get();
}
