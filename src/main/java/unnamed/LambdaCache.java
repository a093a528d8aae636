/*
 * The first call at a slot sees the empty marker and remembers a new block; later calls reuse that
 * object and only replace its lambda, so key is read only on creation.
 */
package unnamed;

/** rememberComposableLambda: one ComposableBlock per call site, its lambda brought up to date. */
public final class LambdaCache {
    public static ComposableBlock cached(int key, Object lambda, Composer composer) {
        Object block = composer.rememberedValue();
        if (block == SlotMarkers.empty) {
            block = new ComposableBlock(key, lambda, true);
            composer.updateRememberedValue(block);
        } else {
            ((ComposableBlock) block).lambda = lambda;
        }
        return (ComposableBlock) block;
    }
}
