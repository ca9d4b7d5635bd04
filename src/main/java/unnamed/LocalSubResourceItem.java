/*
 * Immutable value of three strings with field-wise equality, hashing and a readable toString.
 */
package unnamed;

public final class LocalSubResourceItem {
    public final String hash;
    public final String localId;
    public final String resourceCode;

    /**
     * Arguments come in the order localId, resourceCode, hash, not the field declaration order;
     * all three go to ValueUtils.requireAllNonNull before any field is set.
     */
    public LocalSubResourceItem(String str, String str2, String str3) {
        ValueUtils.requireAllNonNull(str, str2, str3);
        this.localId = str;
        this.resourceCode = str2;
        this.hash = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalSubResourceItem)) {
            return false;
        }
        LocalSubResourceItem localSubResourceItem = (LocalSubResourceItem) obj;
        // The same three fields are compared here as hashCode uses, so equal items always produce
        // equal hash codes.
        if (!Objects2.areEqual(this.localId, localSubResourceItem.localId)) {
            return false;
        }
        if (!Objects2.areEqual(this.resourceCode, localSubResourceItem.resourceCode)) {
            return false;
        }
        if (!Objects2.areEqual(this.hash, localSubResourceItem.hash)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines localId's hash with resourceCode through ValueUtils.hashCombine, then adds the
        // hash field's own hash code.
        int partial = ValueUtils.hashCombine(this.localId.hashCode() * 31, 31, this.resourceCode);
        String str = this.hash;
        return partial + str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = BundleUtils.newBuilder("LocalSubResourceItem(localId=", this.localId, ", resourceCode=", this.resourceCode, ", hash=");
        return BundleUtils.appendAndBuild(this.hash, ")", builder);
    }
}
