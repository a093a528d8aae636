/*
 * Single-method predicate on int indices, usable as a lambda.
 */
package unnamed;

/** Tests an index. */
public interface IndexChecker {
    boolean test(int index);
}
