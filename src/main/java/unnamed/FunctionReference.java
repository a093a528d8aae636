/*
 * Immutable description of a function reference, set entirely in its constructors.
 */
package unnamed;

/**
 * A reference to a named function (Kotlin's FunctionReference): arity, the bound receiver (or
 * none), the owner class, the name and JVM signature, and the flags.
 */
public abstract class FunctionReference {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    /**
     * Unbound form, in which receiver is null; note that this parameter order differs from the
     * other constructor, with flags last here.
     */
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, flags, owner, null, name, signature);
    }

    /**
     * Full form, in which flags comes second, right after arity.
     */
    public FunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }
}
