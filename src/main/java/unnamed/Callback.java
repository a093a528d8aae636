package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function. */
public interface Callback extends Function1<Object, Object> {
}
