package unnamed;

/** Receives a German error message of the camera. */
public interface ErrorCallback extends vm1 {
}
