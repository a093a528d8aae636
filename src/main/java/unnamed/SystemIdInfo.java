/*
 * Value object holding a work spec id with its generation and system id; equality and hashing use
 * all three fields.
 */
package unnamed;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(int generation, int systemId, String workSpecId) {
        // A null workSpecId is rejected, because getClass throws NullPointerException.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SystemIdInfo)) {
            return false;
        } else {
            SystemIdInfo other = (SystemIdInfo)o;
            if (!Checks.areEqual(this.workSpecId, other.workSpecId)) {
                return false;
            } else if (this.generation != other.generation) {
                return false;
            } else {
                return this.systemId == other.systemId;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.workSpecId.hashCode() * 31;
        // The id's hash times 31 is mixed with generation by HashMix.combine, and then systemId is
        // added, since its Integer hash is the value itself.
        int mixed = HashMix.combine(this.generation, result, 31);
        return Integer.hashCode(this.systemId) + mixed;
    }

    @Override
    public final String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ")";
    }

}
