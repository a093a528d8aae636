/*
 * The first getValue runs all three producers, builds a ModelProvider from their results and gets
 * modelClass from it; later calls return the cached model. Set the four fields before the first
 * call; kind is not read here.
 */
package unnamed;

/** A view model got on first use from the producers' store, factory and extras (ViewModelLazy, kind 0). */
public final class LazyViewModel {
    public final int kind;
    public ClassReference modelClass;
    public ValueProvider storeProducer;
    public ValueProvider factoryProducer;
    public ValueProvider extrasProducer;
    private ViewModel cached;

    public LazyViewModel(int kind) {
        this.kind = kind;
    }

    public final ViewModel getValue() {
        ViewModel model = cached;
        if (model == null) {
            model = new ModelProvider((ModelStore) storeProducer.get(), (ModelFactory) factoryProducer.get(), (CreationExtras) extrasProducer.get()).get(modelClass);
            cached = model;
        }
        return model;
    }
}
