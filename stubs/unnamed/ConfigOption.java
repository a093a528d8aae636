package unnamed;

/** Stand-in for CameraX's Config.Option: a named key. */
public final class ConfigOption {
    public final String name;

    public ConfigOption(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
