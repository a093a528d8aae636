package unnamed;

/** Stand-in for camera-pipe's output stream config: a named stream and its size. */
public final class OutputConfig {
    public final String name;
    public final int width;
    public final int height;

    public OutputConfig(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OutputConfig)) {
            return false;
        }
        OutputConfig that = (OutputConfig) other;
        return name.equals(that.name) && width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return name + "(" + width + "x" + height + ")";
    }
}
