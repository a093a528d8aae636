package unnamed;

/** The still capture request control waiting for its requests. */
public interface StillCaptureRequestControl {
}
