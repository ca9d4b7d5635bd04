/*
 * Wraps one final OwnerRef so it can be passed around as a single value.
 */
package unnamed;

public final class OwnerHolder {
    public final OwnerRef owner;

    public OwnerHolder(OwnerRef owner) {
        this.owner = owner;
    }
}
