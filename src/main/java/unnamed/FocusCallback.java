package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives whether tap to focus succeeded (Boolean). */
public interface FocusCallback extends Function1<Object, Object> {
}
