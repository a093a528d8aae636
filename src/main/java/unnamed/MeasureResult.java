/*
 * Measure-result contract with short-named accessors; placeChildren is a readable default that
 * only calls b to place the children.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** A measure result (MeasureResult): a() height, c() width, e() alignment lines, f() rulers, b() places the children. */
public interface MeasureResult {
    int a();

    void b();

    int c();

    Map e();

    Function1 f();

    default void placeChildren() {
        b();
    }
}
