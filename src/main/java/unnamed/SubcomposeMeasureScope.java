/*
 * Exposes only t, a boolean that the implementation reports.
 */
package unnamed;

/** A subcompose measure scope: t() tells whether it is measuring ahead (lookahead). */
public interface SubcomposeMeasureScope {
    boolean t();
}
