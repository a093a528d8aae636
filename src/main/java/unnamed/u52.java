package unnamed;

/** A subcompose measure scope: t() tells whether it is measuring ahead (lookahead). */
public interface u52 {
    boolean t();
}
