/*
 * Wraps a composable lambda so that each call runs inside a composer group keyed by this block's
 * key. Both invoke forms start the group, delegate to the wrapped lambda and end the group. The
 * static run helpers skip null content and call content with a changed value of 0.
 */
package unnamed;

/**
 * A composable lambda kept under a key (ComposableLambdaImpl): calls go to the wrapped lambda,
 * which is content (composer, changed) or scoped content (scope, composer, changed).
 */
public final class ComposableBlock implements ContentFunction, ComposableLambda {
    public final int key;
    /**
     * Not final, so the wrapped lambda can be swapped while the key stays the same.
     */
    public Object lambda;
    public final boolean tracked;

    public ComposableBlock(int key, Object lambda, boolean tracked) {
        this.key = key;
        this.lambda = lambda;
        this.tracked = tracked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startGroup(key);
        Object result = ((ContentFunction) lambda).invoke(composer, changed);
        ((Composer) composer).end(false);
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ((Composer) composer).startGroup(key);
        // The lambda is cast to the scoped form, so a lambda that takes no scope fails here with a
        // ClassCastException.
        Object result = ((ComposableLambda) lambda).invoke(scope, composer, changed);
        ((Composer) composer).end(false);
        return result;
    }

    /** Runs content that takes no scope: a ContentFunction or a ComposableBlock around one. */
    public static void run(Object content, Composer composer) {
        if (content != null) {
            ((ContentFunction) content).invoke(composer, 0);
        }
    }

    /** Runs content that takes a scope. */
    public static void run(Object content, Object scope, Composer composer) {
        if (content != null) {
            ((ComposableLambda) content).invoke(scope, composer, 0);
        }
    }
}
