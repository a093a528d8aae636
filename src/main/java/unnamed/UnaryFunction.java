package unnamed;

/** A one-argument function (Function1) under the name the UI code gives it. */
public interface UnaryFunction extends vm1 {
}
