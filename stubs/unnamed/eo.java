package unnamed;

/** Stand-in for CameraX's Config.Option: a named key. */
public final class eo {
    public final String name;

    public eo(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
