/*
 * Sets named uniforms of a shader program, by type: int, float array or single float.
 */
package unnamed;

/** A GL program's uniform setters (Media3's GlProgram). */
public interface ShaderUniforms {
    void setInt(String name, int value);

    void setFloat(String name, float[] values);

    void setScalar(String name, float value);
}
