package unnamed;

/** A one-argument function; a Callback is also a Function1 and a vm1. */
public interface Callback extends Function1 {
}
