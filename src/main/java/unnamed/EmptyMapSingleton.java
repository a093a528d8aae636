package unnamed;

import java.util.Collections;
import java.util.Map;

/** Kotlin's emptyMap(). */
public final class EmptyMapSingleton {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMapSingleton() {
    }
}
