/*
 * Runnable that defers owner.deliver(callback) until it is run; both mode values take the same
 * path, so mode does not change the result.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
    public final int mode;
    public final ResultHolder owner;
    public final ResultCallback callback;
    public DeferredCallback(ResultHolder owner, ResultCallback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }
    @Override 
    public final void run() {
        int mode = this.mode;
        ResultCallback callback = this.callback;
        ResultHolder owner = this.owner;
        switch (mode) {
            case 0:
                owner.deliver(callback);
                return;
            default:
                owner.deliver(callback);
                return;
        }
    }
}
