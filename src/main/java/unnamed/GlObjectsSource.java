/*
 * Interface for creating EGL contexts, window and placeholder surfaces and framebuffer textures,
 * and for releasing them per display; GlUtils has static helpers of the same shapes.
 */
package unnamed;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/** Makes and releases the EGL and GL objects of a video effect pipeline (GlObjectsProvider). */
public interface GlObjectsSource {
    /**
     * The creation methods signal failure with GlException.
     */
    EGLContext createContext(EGLDisplay display, int version, int[] configAttributes) throws GlException;

    EGLSurface createWindowSurface(EGLDisplay display, Object surface, int colorTransfer, boolean skipHdrAttributes) throws GlException;

    EGLSurface createPlaceholderSurface(EGLContext context, EGLDisplay display) throws GlException;

    FramebufferTexture createFramebuffer(int textureId, int width, int height);

    void release(EGLDisplay display);
}
