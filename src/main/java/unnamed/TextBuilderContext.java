package unnamed;

/** How a text field shows its text (VisualTransformation), e.g. as it is or masked. */
public interface TextBuilderContext {
}
