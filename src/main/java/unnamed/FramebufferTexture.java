/*
 * Immutable record of a GL texture id, the framebuffer id bound to it and their size, in the form
 * GlObjectsSource.createFramebuffer returns.
 */
package unnamed;

/** A texture with the framebuffer that renders into it (GlTextureInfo). */
public final class FramebufferTexture {
    public final int textureId;
    public final int framebufferId;
    public final int width;
    public final int height;

    public FramebufferTexture(int textureId, int framebufferId, int width, int height) {
        this.textureId = textureId;
        this.framebufferId = framebufferId;
        this.width = width;
        this.height = height;
    }
}
