/*
 * Reports an unpaired surrogate, with a message built from its index and the total length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(Utils.concatWithInts(index, length, "Unpaired surrogate at index ", " of "));
    }
}
