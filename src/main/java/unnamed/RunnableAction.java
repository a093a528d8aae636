/*
 * Runnable that calls a stored Action when run, with kind deciding whether a null action is
 * tolerated.
 */
package unnamed;

public final class RunnableAction implements Runnable {
    public final int kind;
    public final Action callback;

    public RunnableAction(Action action, int i) {
        this.kind = i;
        this.callback = action;
    }

    @Override
    public final void run() {
        // Kinds 1 and 2 skip a null callback. Kinds 0, 3 and any other value call it directly and
        // throw NullPointerException when it is null.
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return;
            case 1: {
                Action action = this.callback;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            }
            case 2: {
                Action action = this.callback;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            }
            case 3:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
