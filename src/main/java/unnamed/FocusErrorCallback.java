package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives a German message when tap to focus fails. */
public interface FocusErrorCallback extends Function1<Object, Object> {
}
