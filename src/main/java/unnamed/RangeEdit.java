/*
 * Immutable holder of one edit: the packed range, an extra value, the session it belongs to and
 * its mac string.
 */
package unnamed;

/** An edit of a text range, signed with mac, for one session. */
public final class RangeEdit {
    public final long packed;
    public final Object extra;
    public final SessionClient client;
    public final String mac;

    public RangeEdit(long packed, Object extra, SessionClient client, String mac) {
        this.packed = packed;
        this.extra = extra;
        this.client = client;
        this.mac = mac;
    }
}
