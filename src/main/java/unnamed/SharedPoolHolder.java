/*
 * Holds one process-wide AppUtilityHelper, constructed with 25, shared by implementers.
 */
package unnamed;

public abstract class SharedPoolHolder implements PoolAware {
    public static final AppUtilityHelper sharedPool = new AppUtilityHelper(25);
}
