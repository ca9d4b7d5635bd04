/*
 * Holds two process-wide StyledAttributes instances, each constructed with 20.
 */
package unnamed;

public abstract class PoolHolder {
    public static final StyledAttributes primaryPool = new StyledAttributes(20);
    public static final StyledAttributes secondaryPool = new StyledAttributes(20);
}
