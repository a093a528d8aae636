/*
 * One public mutable field, false until something writes it.
 */
package unnamed;

/** A mutable boolean a lambda writes into (Kotlin's Ref.BooleanRef). */
public final class BooleanHolder {
    public boolean value;
}
