/*
 * Immutable event value pairing an MtzInfo with a path string, compared, hashed and printed by
 * both fields.
 */
package unnamed;

public final class MtzReadyState implements ActionEvent {
    public final MtzInfo info;
    public final String mtzPath;

    public MtzReadyState(MtzInfo mtzInfo, String mtzPath) {
        // Both arguments are null-checked here, which lets hashCode dereference them without
        // further checks.
        mtzInfo.getClass();
        mtzPath.getClass();
        this.info = mtzInfo;
        this.mtzPath = mtzPath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MtzReadyState)) {
            return false;
        }
        MtzReadyState mtzReadyState = (MtzReadyState) obj;
        return Objects2.areEqual(this.info, mtzReadyState.info) && Objects2.areEqual(this.mtzPath, mtzReadyState.mtzPath);
    }

    public final int hashCode() {
        // Combines as info hash × 31 + path hash, matching the two fields that equals compares.
        return this.mtzPath.hashCode() + this.info.hashCode() * 31;
    }

    public final String toString() {
        return "MTZReady(info=" + this.info + ", mtzPath=" + this.mtzPath + ")";
    }
}
