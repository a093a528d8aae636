package unnamed;

import java.util.Arrays;
import java.util.List;

/** Stand-in for CameraX's video Quality: g is HD; l the qualities a selector may name. */
public final class op {
    public static final op g = new op("HD", 720);
    public static final op FHD = new op("FHD", 1080);
    public static final List l = Arrays.asList(g, FHD);
    public final String name;
    public final int height;

    private op(String name, int height) {
        this.name = name;
        this.height = height;
    }

    @Override
    public String toString() {
        return name;
    }
}
