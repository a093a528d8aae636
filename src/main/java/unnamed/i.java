package unnamed;

/** The collector of a channel-fed flow. */
public interface i extends jn1 {
}
