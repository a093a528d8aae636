package unnamed;

/** Completing pending requests. */
public final class zr {
    private zr() {
    }

    /** Completes request with result. */
    public static void K(ix0 result, ng0 request) {
        request.deferred.complete(result);
    }
}
