/*
 * Stores a single Source so it can be passed around as a Handle.
 */
package unnamed;

public final class SourceHolder implements Handle {
    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }
}
