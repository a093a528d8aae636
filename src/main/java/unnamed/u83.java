package unnamed;

/** Something to finish after a job has ended (suspend). */
public interface u83 {
    Object e(Continuation continuation);
}
