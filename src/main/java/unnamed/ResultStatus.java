/*
 * Only two outcomes, succeeded or not; no further detail is carried.
 */
package unnamed;

/** How a StatusEntry's request ended. */
public enum ResultStatus {
    SUCCEEDED,
    UNSUCCESSFUL
}
