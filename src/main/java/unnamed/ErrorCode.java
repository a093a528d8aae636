package unnamed;

/** The code an UpdateValidationException carries. */
public interface ErrorCode {
}
