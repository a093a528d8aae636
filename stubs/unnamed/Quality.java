package unnamed;

import java.util.Arrays;
import java.util.List;

/** Stand-in for CameraX's video Quality: g is HD; l the qualities a selector may name. */
public final class Quality {
    public static final Quality g = new Quality("HD", 720);
    public static final Quality FHD = new Quality("FHD", 1080);
    public static final List l = Arrays.asList(g, FHD);
    public final String name;
    public final int height;

    private Quality(String name, int height) {
        this.name = name;
        this.height = height;
    }

    @Override
    public String toString() {
        return name;
    }
}
