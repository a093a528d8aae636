/*
 * Returns the scope object held by the ScreenViewModel itself, so every call for the same model
 * gives the same scope.
 */
package unnamed;

/** viewModelScope: the scope a view model's work runs in until it is cleared. */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CloseableScope scopeOf(ScreenViewModel viewModel) {
        return viewModel.scope;
    }
}
