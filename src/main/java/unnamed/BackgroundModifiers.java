/*
 * applyBackground appends a modifier that sets the clipping of a node's view each time it is
 * applied to a node.
 */
package unnamed;

/** graphicsLayer as clip(shape) and clipToBounds use it: the view clips its content to the shape or its bounds. */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static Modifier applyBackground(Modifier modifier, float scaleX, float scaleY, long unused, final LayerShape shape, final boolean clip, long ambientShadow, long spotShadow, int mask) {
        // Without a shape, only a ViewGroup is changed, through clipChildren; other views are left
        // as they are.
        return modifier.then(new Modifier() {
            @Override
            public void applyTo(LayoutNode node) {
                // With a shape, the view takes the shape's outline and clips to it only when clip
                // is true.
                if (shape != null) {
                    node.view.setOutlineProvider(shape.outline());
                    node.view.setClipToOutline(clip);
                } else if (node.view instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) node.view).setClipChildren(clip);
                }
            }
        });
    }
}
