/*
 * Holds the count, index, value map and a callback, and returns them through the MeasureResult
 * getters a, c, e and f. b() reads the inner coordinator of the state's subcomposition node and
 * passes its o0 to resultCallback. When config.t() is true and that coordinator has a lookahead
 * delegate b1, the delegate's o0 is passed instead.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class CaptureResultHandler implements MeasureResult {
    public final SubcomposeMeasureScope config;
    public final int index;
    public final int count;
    public final Map values;
    public final LayoutNodeSubcompositionsState state;
    public final Function1 resultCallback;
    public final Function1 errorCallback;
    public CaptureResultHandler(int index, int count, Map values, Function1 errorCallback, SubcomposeMeasureScope config, LayoutNodeSubcompositionsState state, Function1 resultCallback) {
        this.index = index;
        this.count = count;
        this.values = values;
        this.errorCallback = errorCallback;
        this.config = config;
        this.state = state;
        this.resultCallback = resultCallback;
    }
    @Override 
    public final int a() {
        return this.count;
    }
    @Override 
    public final void b() {
        SubcomposeNode sessionState = this.state.X;
        Function1 callback = this.resultCallback;
        if (this.config.t()) {
            LookaheadDelegate nested = ((InnerNodeCoordinator) sessionState.E0.d).b1;
            // When t() is true but no delegate exists, it falls back to the coordinator's own o0
            // below.
            if (nested != null) {
                callback.invoke(nested.o0);
                return;
            }
        }
        callback.invoke(((InnerNodeCoordinator) sessionState.E0.d).o0);
    }
    @Override 
    public final int c() {
        return this.index;
    }
    @Override 
    public final Map e() {
        return this.values;
    }
    @Override 
    public final Function1 f() {
        return this.errorCallback;
    }
}
