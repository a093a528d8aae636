package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for CameraX's QualitySelector; c selects nothing in particular. */
public final class QualitySelector {
    public static final QualitySelector c = new QualitySelector(Collections.emptyList(), FallbackStrategy.c);
    public final List qualities;
    public final FallbackStrategy fallback;

    public QualitySelector(List qualities, FallbackStrategy fallback) {
        this.qualities = qualities;
        this.fallback = fallback;
    }
}
