/*
 * Static EGL and GL helpers: attribute lists for SDR and HDR configs and surfaces, config choice,
 * context creation and teardown, a placeholder surface to make a context current, and checks that
 * turn pending EGL or GL errors into GlException.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLU;

/** EGL and GL helpers of the video effect pipeline (Media3's GlUtil); a failed call throws GlException. */
public final class GlUtils {
    private static final int EGL_GL_COLORSPACE_KHR = 0x309D;
    private static final int EGL_OPENGL_ES3_BIT_KHR = 0x40;
    /**
     * Attribute lists are key-value pairs ended by EGL_NONE; this one has only the terminator.
     */
    public static final int[] DEFAULT_SURFACE_ATTRIBUTES = {EGL14.EGL_NONE};
    public static final int[] PQ_SURFACE_ATTRIBUTES = {EGL_GL_COLORSPACE_KHR, 0x3340, EGL14.EGL_NONE};
    public static final int[] HLG_SURFACE_ATTRIBUTES = {EGL_GL_COLORSPACE_KHR, 0x3540, EGL14.EGL_NONE};
    /**
     * 8 bits for each of red, green, blue and alpha, no depth or stencil, and ES 2 renderable; the
     * placeholder pbuffer uses this config.
     */
    public static final int[] SDR_CONFIG = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_DEPTH_SIZE, 0, EGL14.EGL_STENCIL_SIZE, 0, EGL14.EGL_NONE};
    /**
     * 10-bit red, green and blue plus 2-bit alpha, still 32 bits a pixel, with no depth or
     * stencil, and ES 3 renderable.
     */
    public static final int[] HDR_CONFIG = {EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT_KHR, EGL14.EGL_RED_SIZE, 10, EGL14.EGL_GREEN_SIZE, 10,
            EGL14.EGL_BLUE_SIZE, 10, EGL14.EGL_ALPHA_SIZE, 2, EGL14.EGL_DEPTH_SIZE, 0, EGL14.EGL_STENCIL_SIZE, 0, EGL14.EGL_NONE};

    private GlUtils() {
    }

    /** A surface to make the context current on: none where the display allows surfaceless contexts, else a 1x1 pbuffer. */
    public static EGLSurface createPlaceholderSurface(EGLContext context, EGLDisplay display) throws GlException {
        EGLSurface surface;
        if (hasEglExtension("EGL_KHR_surfaceless_context")) {
            surface = EGL14.EGL_NO_SURFACE;
        } else {
            // Smallest possible pbuffer; unlike EGL_NO_SURFACE it is a real surface that the
            // caller must destroy when done.
            surface = EGL14.eglCreatePbufferSurface(display, chooseConfig(display, SDR_CONFIG), new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            checkEglError("Error creating a new EGL surface");
        }
        EGL14.eglMakeCurrent(display, surface, surface, context);
        checkEglError("Error making context current");
        // The default framebuffer and a 1x1 viewport match the placeholder; checkGlError then
        // reports and clears any errors queued so far.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, 1, 1);
        checkGlError();
        return surface;
    }

    public static boolean isPqOutputSupported() {
        return hasEglExtension("EGL_EXT_gl_colorspace_bt2020_pq");
    }

    public static boolean hasEglExtension(String extension) {
        // Uses the default display's list; a null result counts as absent, and the test is a
        // substring match.
        String extensions = EGL14.eglQueryString(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY), EGL14.EGL_EXTENSIONS);
        return extensions != null && extensions.contains(extension);
    }

    public static EGLConfig chooseConfig(EGLDisplay display, int[] attributes) throws GlException {
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for at most one config; a failed call, no match or a null entry all throw.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] <= 0 || configs[0] == null) {
            throw new GlException("eglChooseConfig failed.");
        }
        return configs[0];
    }

    public static void checkEglError(String message) throws GlException {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            // For example, an error value of 255 gives "message, error code: 0xff".
            throw new GlException(message + ", error code: 0x" + Integer.toHexString(error));
        }
    }

    public static void checkGlError() throws GlException {
        StringBuilder errors = new StringBuilder();
        int error;
        // Each glGetError call returns one queued flag, so it loops until GL_NO_ERROR, leaving no
        // flag for the next check.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            errors.append(errors.length() == 0 ? "" : "\n").append("glError: ").append(GLU.gluErrorString(error));
        }
        if (errors.length() > 0) {
            throw new GlException(errors.toString());
        }
    }

    public static void destroyContext(EGLContext context, EGLDisplay display) throws GlException {
        if (context == null || context == EGL14.EGL_NO_CONTEXT) {
            return;
        }
        // Unbinds the thread's current context first, so this context is no longer current when
        // destroyed.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        checkEglError("Error releasing context");
        EGL14.eglDestroyContext(display, context);
        checkEglError("Error destroying context");
    }

    public static EGLContext createContext(EGLContext shared, EGLDisplay display, int version, int[] configAttributes) throws GlException {
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, version, EGL14.EGL_NONE};
        EGLContext context = EGL14.eglCreateContext(display, chooseConfig(display, configAttributes), shared, contextAttributes, 0);
        if (context == null || context == EGL14.EGL_NO_CONTEXT) {
            // The display is terminated before throwing, so it needs initializing again before
            // further use.
            EGL14.eglTerminate(display);
            throw new GlException("eglCreateContext() failed to create a valid context. The device may not support EGL version " + version);
        }
        checkEglError("Error creating context");
        return context;
    }
}
