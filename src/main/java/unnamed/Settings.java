package unnamed;

/** The settings a state holder (kind 25) was made for. */
public interface Settings {
}
