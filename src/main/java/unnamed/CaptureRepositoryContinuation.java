/*
 * Saves the state of a suspended query call on CaptureRepository so the query can be resumed by
 * calling it again with this object.
 */
package unnamed;

import java.util.List;

public final class CaptureRepositoryContinuation
extends ContinuationImpl {
    public PageCollector collector;
    public List slots;
    public int index;
    public Object result;
    public int label;
    public final CaptureRepository owner;

    public CaptureRepositoryContinuation(CaptureRepository captureRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = captureRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label before re-entering query, which passes only this continuation
        // and null or zero for the other arguments, so query works from the saved fields.
        this.label |= 0x80000000;
        return this.owner.query(null, 0, 0, null, this);
    }
}
