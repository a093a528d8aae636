/*
 * Supplies, by kind, one of the three inputs a view-model lookup takes from an activity; each get
 * reads the activity again, so nothing is cached here.
 */
package unnamed;

/** What an activity's view models come from: kind 0 the factory, 1 the store, 2 the creation extras. */
public final class ActivityProducer implements ValueProvider {
    public final ComponentActivityBase activity;
    public final int kind;

    public ActivityProducer(ComponentActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return ModelProvider.DEFAULT_FACTORY;
            case 1:
                return activity.getViewModelStore();
            // Every kind other than 0 and 1, negative ones too, lands here.
            default:
                return activity.getDefaultCreationExtras();
        }
    }
}
