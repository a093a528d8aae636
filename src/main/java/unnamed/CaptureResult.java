package unnamed;

/** A result waiting to be handed out. */
public interface CaptureResult {
}
