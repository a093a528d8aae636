/*
 * Looks a view model up in a store by key and falls back to a factory. The one-argument get
 * derives the key from the class name. The two-argument get reuses a stored model only when it is
 * of the requested class; otherwise it stores a new one, and the store clears any model it
 * displaces. DEFAULT_FACTORY builds models by reflection.
 */
package unnamed;

import android.app.Application;

/** Gets a view model from a store, made by the factory when the store has none of that class (ViewModelProvider). */
public final class ModelProvider {
    public static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
    public final ModelStore store;
    public final ModelFactory factory;
    public final CreationExtras extras;

    public ModelProvider(ModelStore store, ModelFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public final ViewModel get(ClassReference modelClass) {
        // Local and anonymous classes have no qualified name, so no default key can be made for
        // them.
        String name = modelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the prefix followed by the class name; for example, a class a.B gets
        // DEFAULT_KEY followed by "a.B".
        return get(modelClass, DEFAULT_KEY.concat(name));
    }

    public final ViewModel get(ClassReference modelClass, String key) {
        ViewModel model = store.get(key);
        // isInstance is false for null, so both a missing entry and an entry of another class lead
        // to a fresh model.
        if (modelClass.jClass.isInstance(model)) {
            return model;
        }
        model = factory.create(modelClass, extras);
        // put clears the different model that was under this key, so a model of the wrong class is
        // cleared when it is replaced.
        store.put(key, model);
        return model;
    }

    /** The default factory: the class's (Application) constructor if it has one, else its no-argument one. */
    public static final ModelFactory DEFAULT_FACTORY = (modelClass, extras) -> {
        Application application = (Application) extras.get(CreationExtras.APPLICATION_KEY);
        try {
            if (application != null) {
                try {
                    // If the (Application) constructor exists but throws, the outer catch wraps
                    // that failure. Only a missing constructor falls back to the no-argument one.
                    return (ViewModel) modelClass.jClass.getConstructor(Application.class).newInstance(application);
                } catch (NoSuchMethodException noApplicationConstructor) {
                    // falls through to the no-argument constructor
                }
            }
            // getConstructor finds only public constructors, so the class needs a public
            // no-argument constructor here.
            return (ViewModel) modelClass.jClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException error) {
            // Every reflective failure, including a missing no-argument constructor, surfaces as
            // an unchecked RuntimeException that names the class.
            throw new RuntimeException("Cannot create an instance of " + modelClass.jClass, error);
        }
    };
}
