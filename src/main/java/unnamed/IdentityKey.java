/*
 * A key is equal to another only for the same target reference and slot. hashCode is
 * identityHashCode(target) * 65535 + slot, so equal keys always hash alike regardless of the
 * target's own equals.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafc;

public final class IdentityKey {
    public final Object target;
    public final int slot;

    public IdentityKey(int slot, zzafc value) {
        this.target = value;
        this.slot = slot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey) obj;
        return this.target == identityKey.target && this.slot == identityKey.slot;
    }

    @Override
    public final int hashCode() {
        return (System.identityHashCode(this.target) * 65535) + this.slot;
    }
}
