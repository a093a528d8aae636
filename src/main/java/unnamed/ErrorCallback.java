package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives a German error message of the camera. */
public interface ErrorCallback extends Function1<Object, Object> {
}
