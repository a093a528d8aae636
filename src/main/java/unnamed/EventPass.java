/*
 * The three pointer passes, declared in the order they run, so ordinal order matches pass order.
 */
package unnamed;

/** The passes a pointer event goes through (PointerEventPass). */
public enum EventPass {
    Initial,
    Main,
    Final
}
