/*
 * A factory that wraps a Java class in a new ClassReference on every call.
 */
package unnamed;

/** Reflection.getOrCreateKotlinClass. */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static ClassReference of(Class<?> jClass) {
        return new ClassReference(jClass);
    }
}
