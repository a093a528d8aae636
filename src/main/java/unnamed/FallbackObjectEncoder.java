/*
 * The encoder of last resort: any value that reaches it fails with an EncodingException naming the
 * value's canonical class name.
 */
package unnamed;

/** Used for classes without an encoder: refuses them. */
public final class FallbackObjectEncoder implements ObjectEncoder {
    @Override
    public void encode(Object value, ObjectFieldWriter writer) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName(), null);
    }
}
