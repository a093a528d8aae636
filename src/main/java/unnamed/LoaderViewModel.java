/*
 * Keeps an activity's loaders in a sparse map inside a view model, so the store empties them when
 * it clears the model.
 */
package unnamed;

/** The loaders of an activity, kept in its model store (LoaderManagerImpl.LoaderViewModel). */
public final class LoaderViewModel extends ViewModel {
    /**
     * Ignores the requested class and the extras and always makes a new LoaderViewModel.
     */
    public static final ModelFactory FACTORY = (modelClass, extras) -> new LoaderViewModel();
    public final SparseMap loaders = new SparseMap();

    @Override
    protected void onCleared() {
        loaders.clear();
    }
}
