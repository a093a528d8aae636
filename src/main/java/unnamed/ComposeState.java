/*
 * Holds values a composed element keeps from one composition pass to the next.
 */
package unnamed;

/**
 * State a composed element keeps between passes. For a text field: the column that up/down moves
 * aim for (null until one is made). Window insets are one kind of it (InsetsValue).
 */
public class ComposeState {
    public Integer preferredColumn;
}
