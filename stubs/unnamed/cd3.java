package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for CameraX's QualitySelector; c selects nothing in particular. */
public final class cd3 {
    public static final cd3 c = new cd3(Collections.emptyList(), po.c);
    public final List qualities;
    public final po fallback;

    public cd3(List qualities, po fallback) {
        this.qualities = qualities;
        this.fallback = fallback;
    }
}
