package unnamed;

/** A client of a platform service (Api.Client). */
public interface Client {
}
