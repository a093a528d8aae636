/*
 * Single-method interface turning a boxed position into a value of another time base.
 */
package unnamed;

/** Maps a position to another time base. */
public interface TimeMapper {
    Object transform(Long position);
}
