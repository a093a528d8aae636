package unnamed;

/** The graphics layer a coordinator draws into, if any (GraphicsLayer). */
public final class GraphicsLayerHandle {
}
