/*
 * Adds repositioning to a DataStream through seekTo, which takes an absolute long position.
 */
package unnamed;

public interface Seekable extends DataStream {
   void seekTo(long position);
}
