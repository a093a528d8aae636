/*
 * Wraps a Java class and asks Kotlin's own class reference for its qualified name. That reference
 * is built anew on each call.
 */
package unnamed;

/** A class as Kotlin sees it (KClass), for the names view models are stored under. */
public final class ClassReference {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** The dotted name, or null for a local or anonymous class. */
    public final String getQualifiedName() {
        return new kotlin.jvm.internal.ClassReference(jClass).getQualifiedName();
    }
}
