/*
 * Strategy that builds a view model for a class from the given creation extras.
 */
package unnamed;

/** Makes a view model of a class (ViewModelProvider.Factory). */
public interface ModelFactory {
    ViewModel create(ClassReference modelClass, CreationExtras extras);
}
