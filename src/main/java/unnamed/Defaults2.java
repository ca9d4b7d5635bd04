/*
 * Holds a single static Pool, created once when the class loads.
 */
package unnamed;

public abstract class Defaults2 {
    public static final Pool pool = new Pool(new PoolSpec(8));
}
