package unnamed;

/** Stand-in for a value the capture pipeline's suspended call keeps across a resume. */
public final class PageCollector {
}
