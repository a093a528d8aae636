package unnamed;

/** Receives the finished video file. */
public interface VideoOptions extends vm1 {
}
