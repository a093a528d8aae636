package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives the finished video file. */
public interface VideoOptions extends Function1<Object, Object> {
}
