/*
 * A bag of mutable public fields with no checks; callers set and read them directly.
 */
package unnamed;

/** A packed offset with its position and anchoring flags. */
public final class AnchorInfo {
    public long packed;
    public long position;
    public boolean isDirect;
    public boolean startAnchored;
    public boolean endAnchored;
}
