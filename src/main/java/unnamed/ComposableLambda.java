/*
 * The scoped composable call, taking a scope, the composer and a changed value.
 */
package unnamed;

/** A composable lambda with one scope parameter: invoke(scope, composer, changed). */
public interface ComposableLambda {
    Object invoke(Object scope, Object composer, Object changed);
}
