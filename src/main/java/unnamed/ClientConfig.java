package unnamed;

/** What a service client is built for (ClientSettings). */
public interface ClientConfig {
}
