package unnamed;

/** rememberComposableLambda under the names the text field and the text bar use. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableBlock remember(int key, Object lambda, Composer composer) {
        return LambdaCache.cached(key, lambda, composer);
    }

    public static ComposableBlock create(int key, Object lambda, Composer composer) {
        return LambdaCache.cached(key, lambda, composer);
    }
}
