/*
 * Drains and reports the OpenGL ES errors recorded for the current context.
 */
package unnamed;

import android.opengl.GLES20;

/** Media3's GlUtil.checkGlError: throws when GL has recorded errors. */
public final class RenderSync {
    private RenderSync() {
    }

    public static void flush() {
        StringBuilder errors = new StringBuilder();
        // glGetError returns one recorded error per call, so the loop runs until GL_NO_ERROR; two
        // errors give two lines in the message.
        for (int error = GLES20.glGetError(); error != GLES20.GL_NO_ERROR; error = GLES20.glGetError()) {
            errors.append("glError: ").append(error).append('\n');
        }
        if (errors.length() > 0) {
            // Every error is read before throwing, so a later check sees only newer errors.
            throw new IllegalStateException(errors.toString());
        }
    }
}
