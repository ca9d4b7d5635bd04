/*
 * Map with weakly held keys that compares keys by identity. Entries are built with
 * System.identityHashCode, so two equal but distinct keys stay separate. Before every get, put and
 * iteration, references the garbage collector has queued are drained and their entries removed
 * from the backing ConcurrentHashMap. Recycled entries have their key and hash cleared before
 * reuse.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakIdentityCache extends WeakKeyMap {
    public WeakIdentityCache() {
        // The flag passed to the parent comes from whether IdentityKey was loaded by the system
        // class loader, its parent, or the bootstrap loader.
        super(isSystemClassLoader(IdentityKey.class.getClassLoader()), new ConcurrentHashMap());
    }

    /**
     * A null loader counts as the bootstrap loader and returns true; any Throwable while querying
     * the system loader returns false.
     */
    private static boolean isSystemClassLoader(ClassLoader classLoader) {
        boolean result = false;
        if (classLoader != null) {
            try {
                if (classLoader == ClassLoader.getSystemClassLoader()) {
                    result = true;
                } else {
                    if (classLoader == ClassLoader.getSystemClassLoader().getParent()) {
                        result = true;
                    }
                }
            } catch (Throwable throwable) {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    // Each access first drops the entries whose keys have been collected.
    @Override
    public final Object get(Object key) {
        while (true) {
            Reference ref = poll();
            if (ref != null) {
                entries.remove(ref);
            } else {
                return super.get(key);
            }
        }
    }

    @Override
    public final IdentityKey obtainEntry(Object key) {
        IdentityKey entry;
        if (reuseEntries) {
            entry = (IdentityKey) WeakKeyMap.entryPool.get();
        } else {
            entry = new IdentityKey();
        }
        entry.key = key;
        entry.hash = System.identityHashCode(key);
        return entry;
    }

    @Override
    public final Iterator iterator() {
        // Drains queued references the same way as get before iteration starts.
        while (true) {
            Reference ref = poll();
            if (ref != null) {
                entries.remove(ref);
            } else {
                return super.iterator();
            }
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        // Drains queued references before inserting, so stale entries do not build up in the
        // backing map.
        while (true) {
            Reference ref = poll();
            if (ref != null) {
                entries.remove(ref);
            } else {
                return super.put(key, value);
            }
        }
    }

    @Override
    public final void recycleEntry(Object obj) {
        // Clearing key and hash stops a recycled entry from keeping its last key alive.
        IdentityKey entry = (IdentityKey) obj;
        entry.key = null;
        entry.hash = 0;
    }
}
