package unnamed;

/** Receives a German message when tap to focus fails. */
public interface FocusErrorCallback extends vm1 {
}
