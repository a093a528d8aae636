package unnamed;

/** rememberComposableLambda: one ComposableBlock per call site, its lambda brought up to date. */
public final class LambdaCache {
    public static ComposableBlock cached(int key, Object lambda, no1 composer) {
        Object block = composer.K();
        if (block == SlotMarkers.empty) {
            block = new ComposableBlock(key, lambda, true);
            composer.f0(block);
        } else {
            ((ComposableBlock) block).lambda = lambda;
        }
        return (ComposableBlock) block;
    }
}
