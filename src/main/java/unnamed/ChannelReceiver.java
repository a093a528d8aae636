/*
 * Adapts a kotlinx receive channel to this code's continuation type.
 */
package unnamed;

/** A channel to receive from: g suspends until an element arrives. */
public final class ChannelReceiver {
    public final kotlinx.coroutines.channels.ReceiveChannel<Object> channel;

    public ChannelReceiver(kotlinx.coroutines.channels.ReceiveChannel<Object> channel) {
        this.channel = channel;
    }

    /**
     * The continuation is converted on each call before the channel's receive suspends the caller.
     */
    public Object g(Continuation continuation) {
        return channel.receive(CoreUtils.toKotlin(continuation));
    }
}
