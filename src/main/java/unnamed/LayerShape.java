/*
 * One method supplies the platform outline provider for a layer.
 */
package unnamed;

/** The outline a graphics layer clips to; null clips to the bounds. */
public interface LayerShape {
    android.view.ViewOutlineProvider outline();
}
