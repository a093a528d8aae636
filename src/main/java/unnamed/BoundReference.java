/*
 * Adds nothing to FunctionReference; the constructor hands all six arguments on unchanged.
 */
package unnamed;

/** A function reference bound to a receiver. */
public abstract class BoundReference extends FunctionReference {
    public BoundReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
