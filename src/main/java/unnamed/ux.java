package unnamed;

/** A channel to receive from: g suspends until an element arrives. */
public final class ux {
    public final kotlinx.coroutines.channels.ReceiveChannel<Object> channel;

    public ux(kotlinx.coroutines.channels.ReceiveChannel<Object> channel) {
        this.channel = channel;
    }

    public Object g(Continuation continuation) {
        return channel.receive(CoreUtils.toKotlin(continuation));
    }
}
