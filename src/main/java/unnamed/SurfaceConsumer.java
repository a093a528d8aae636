/*
 * A single callback that receives each output surface the processor produces.
 */
package unnamed;

/** Takes the output surfaces of a surface processor (SurfaceProcessor.onOutputSurface). */
public interface SurfaceConsumer {
    void onOutputSurface(OutputSurface surface);
}
