package unnamed;

/** A cached library singleton kept by TextBarRenderer.kt's cachedInstance. */
public final class CachedInstance {
}
