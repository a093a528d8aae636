/*
 * Saves the state of a suspended run call on a PendingOperation so the operation can be resumed
 * with the result it was waiting for.
 */
package unnamed;

public final class SingleOwnerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PendingOperation owner;

   public SingleOwnerContinuation(PendingOperation owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label before re-entering run with this continuation, whose return
      // value is passed on unchanged.
      this.label |= Integer.MIN_VALUE;
      PendingOperation owner = this.owner;
      Object next = owner.run(this);
      return next;
   }
}
