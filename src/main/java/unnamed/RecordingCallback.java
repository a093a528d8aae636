package unnamed;

import kotlin.jvm.functions.Function1;

/** Receives a German message when a recording fails. */
public interface RecordingCallback extends Function1<Object, Object> {
}
