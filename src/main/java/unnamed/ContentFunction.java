/*
 * Re-declares Function2's invoke with Object types so Java lambdas and classes can implement it
 * directly.
 */
package unnamed;

/** A two-argument function (Function2); composable content is invoke(composer, changed). */
public interface ContentFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object first, Object second);
}
