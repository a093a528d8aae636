package unnamed;

/** Same as ContinuationImpl. */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(em0 completion) {
        super(completion);
    }
}
