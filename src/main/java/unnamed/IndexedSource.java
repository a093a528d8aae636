/*
 * Immutable record of an index, a kind number and a Source.
 */
package unnamed;

public final class IndexedSource {
    public final int index;
    public final int kind;
    public final Source source;

    public IndexedSource(int index, int kind, Source source) {
        this.index = index;
        this.kind = kind;
        this.source = source;
    }
}
