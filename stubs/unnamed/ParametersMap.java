package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for camera-pipe's map of default capture parameters. */
public final class ParametersMap extends LinkedHashMap<Object, Object> {
}
