/*
 * Callback whose action is chosen by kind, using index and captured as inputs. Kind 0 marks a
 * StatusEntry held in a state cell as succeeded or unsuccessful. Kind 1 stores an IndexChecker's
 * test of index into a holder. Any other kind inserts a captured collection into the argument list
 * at index.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;

public final class IndexedFunction implements Callback {
    public final int kind;
    public final int index;
    public final Object captured;

    public IndexedFunction(MutableHolder holder, int index) {
        this.kind = 1;
        this.captured = holder;
        this.index = index;
    }

    public IndexedFunction(int index, int kind, Object captured) {
        this.kind = kind;
        this.index = index;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean result;
        switch (this.kind) {
            case 0: {
                StateCell state = (StateCell)this.captured;
                boolean succeeded = (Boolean) p1;
                StatusEntry entry = (StatusEntry)state.getValue();
                // Only the entry whose id equals index is updated; a null or different entry
                // leaves the state as it is.
                if (entry != null && entry.id == this.index) {
                    state.setValue(StatusEntry.withStatus(entry, succeeded ? ResultStatus.SUCCEEDED : ResultStatus.UNSUCCESSFUL));
                }

                return Unit.INSTANCE;
            }
            case 1: {
                MutableHolder holder = (MutableHolder)this.captured;
                result = ((IndexChecker) p1).test(this.index);
                holder.value = result;
                break;
            }
            default: {
                Collection collection = (Collection)this.captured;
                // Elements are inserted starting at position index, and later elements shift
                // right.
                result = ((List) p1).addAll(this.index, collection);
                break;
            }
        }
        // Kind 1 and the default kind return the boolean result. Kind 0 returns Unit.
        return result;
    }
}
