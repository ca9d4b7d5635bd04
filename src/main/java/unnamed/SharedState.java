/*
 * Static shared objects: a ThreadLocal, a lock object and a weak-keyed WeakHashMap.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class SharedState {
    public static final ThreadLocal currentLocal = new ThreadLocal();
    public static final Object lock = new Object();
    public static final WeakHashMap weakCache = new WeakHashMap(0);
}
