package unnamed;

/** The collector of a channel-fed flow. */
public interface ChannelCollector extends jn1 {
}
