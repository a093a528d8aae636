package unnamed;

/** Receives whether tap to focus succeeded (Boolean). */
public interface FocusCallback extends vm1 {
}
