package unnamed;

/** Result helpers under a plain name. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        vk.T(result);
    }
}
