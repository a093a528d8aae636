/*
 * Holds only the encoder whose codec this work runs against.
 */
package unnamed;

/** Work an encoder does with its codec. */
public final class CodecTask {
    public final CodecOwner owner;

    public CodecTask(CodecOwner owner) {
        this.owner = owner;
    }
}
