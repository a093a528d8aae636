package unnamed;

/** Receives a German message when a recording fails. */
public interface RecordingCallback extends vm1 {
}
