package unnamed;

/** How far an extracted stream reaches, and whether it can be seeked. */
public interface SeekMap {
}
