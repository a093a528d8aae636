/*
 * Stateless singleton; statuses are checked against INSTANCE by identity.
 */
package unnamed;

/** Not opened yet (the backend's NEW). */
public final class DropUnseen extends DropStatus {
    public static final DropUnseen INSTANCE = new DropUnseen();

    private DropUnseen() {
    }
}
