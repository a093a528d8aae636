/*
 * Exposes a SourceHandle as a UiState through one final field.
 */
package unnamed;

public final class SourceWrapper implements UiState {
    public final SourceHandle source;

    public SourceWrapper(SourceHandle source) {
        this.source = source;
    }
}
