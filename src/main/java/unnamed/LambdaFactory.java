package unnamed;

/** rememberComposableLambda under the name the drop rows use. */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableBlock composableBlock(int key, Object lambda, Composer composer) {
        return LambdaCache.cached(key, lambda, composer);
    }
}
