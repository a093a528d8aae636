package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A channel feeding a collector in a scope, with the shared count of running collectors. */
public final class gt3 {
    public final CoroutineScope X;
    public final i Y;
    public final ux Z;
    public final CollectorCount c0;

    public gt3(CoroutineScope scope, i collector, ux channel, CollectorCount running) {
        this.X = scope;
        this.Y = collector;
        this.Z = channel;
        this.c0 = running;
    }
}
