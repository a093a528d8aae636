package unnamed;

/** Marker of a UI state value. */
public interface UiState {
}
