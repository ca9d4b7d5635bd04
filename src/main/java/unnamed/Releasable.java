/*
 * Contract for objects that free held resources when release is called.
 */
package unnamed;

public interface Releasable {
    void release();
}
