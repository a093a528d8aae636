package unnamed;

/** rememberComposableLambda under the name the drop rows use. */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableBlock composableBlock(int key, Object lambda, no1 composer) {
        return LambdaCache.cached(key, lambda, composer);
    }
}
