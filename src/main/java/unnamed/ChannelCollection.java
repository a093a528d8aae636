/*
 * Bundles what a channel-fed collection needs: the scope it runs in, the collector that gets the
 * elements, the channel it reads from, and the counter of collectors still running.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A channel feeding a collector in a scope, with the shared count of running collectors. */
public final class ChannelCollection {
    public final CoroutineScope X;
    public final ChannelCollector Y;
    public final ChannelReceiver Z;
    public final CollectorCount c0;

    public ChannelCollection(CoroutineScope scope, ChannelCollector collector, ChannelReceiver channel, CollectorCount running) {
        this.X = scope;
        this.Y = collector;
        this.Z = channel;
        this.c0 = running;
    }
}
