/*
 * Groups a collection into a map and keeps a count derived from that map. It uses a shared tracker
 * state and pooled helper objects. group fills groups and count, and writeTo emits the stored map
 * into a scope using the same tracker. reset clears the tracker's slots and marks, and releases
 * the recycled items. group must run before writeTo, because groups starts out null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class GroupingCounter extends BaseCounter {
    /**
     * Pools of size 5, shared by every instance. primaryPool supplies group sizers in group, and
     * secondaryPool is passed to the scope in writeTo.
     */
    public static final ObjectPool primaryPool;
    public static final ObjectPool secondaryPool;
    /**
     * Null until group runs. It then holds either the shared empty map or a map taken from the
     * tracker's recycler.
     */
    public Map groups;
    /**
     * Total computed by the sizer over the last grouped map. It is 0 before any grouping and when
     * the map is empty.
     */
    public int count = 0;
    public final TrackerState tracker = new TrackerState();

    static {
        // Reading the counter makes sure TrackerState is initialised before the pools.
        AtomicInteger instanceCounter = TrackerState.instanceCounter;
        primaryPool = new ObjectPool(5);
        secondaryPool = new ObjectPool(5);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final void writeTo(Scope scope) {
        TrackerState trackerState = this.tracker;
        // Rewinds depth and cursor so the emit walks the tracker from the start; slots and
        // recyclers are left as they are.
        trackerState.depth = 0;
        trackerState.cursor = 0;
        scope.emit(DefaultKeys.instance, this.groups, DefaultOrder.instance, trackerState, secondaryPool);
    }

    public final void group(Collection collection) {
        Map map;
        Map map2;
        TrackerState trackerState = this.tracker;
        if (collection.isEmpty()) {
            // An empty input uses the immutable empty map and skips both the collector and the
            // sizer, which leaves count at 0.
            map2 = Collections.EMPTY_MAP;
        } else {
            IndexedFunction keyFunction = new IndexedFunction(28);
            IndexedFunction valueFunction = new IndexedFunction(29);
            ObjectPool collectorPool = GroupPools.collectors;
            // The map is taken from the tracker's recycler, so reset later passes it to that
            // recycler's releaser.
            map = (Map) trackerState.mapRecycler.obtain();
            // A pooled collector is reconfigured for this call. It is wired to the target map, two
            // indexed functions and the tracker, then fed every element of the collection.
            GroupCollector groupCollector = (GroupCollector) trackerState.acquire(GroupPools.collectors, new IndexedFactory(16));
            groupCollector.target = map;
            groupCollector.keyFunction = keyFunction;
            groupCollector.valueFunction = valueFunction;
            groupCollector.state = trackerState;
            collection.forEach(groupCollector);
            map2 = map;
        }
        this.groups = map2;
        KeyConfig keyConfig = DefaultKeys.instance;
        DefaultOrder defaultOrder = DefaultOrder.instance;
        ObjectPool collectorPool2 = GroupPools.collectors;
        boolean isEmpty = map2.isEmpty();
        int i = 0;
        if (!isEmpty) {
            IndexedFactory indexedFactory = new IndexedFactory(14);
            // A pooled sizer is zeroed before walking each map entry, and its total after the walk
            // becomes count.
            GroupSizer groupSizer = (GroupSizer) trackerState.acquire(primaryPool, indexedFactory);
            groupSizer.total = 0;
            groupSizer.selector = keyConfig.selector;
            groupSizer.order = defaultOrder;
            groupSizer.state = trackerState;
            map2.forEach(groupSizer);
            i = groupSizer.total;
        }
        this.count = i;
    }

    /**
     * Clears only the tracker; groups and count keep their last values.
     */
    public final void reset() {
        TrackerState trackerState = this.tracker;
        trackerState.depth = 0;
        trackerState.offset = 0;
        // Slots below slotCount are nulled so they drop their references, and the counters are
        // then zeroed.
        for (int i = 0; i < trackerState.slotCount; i++) {
            trackerState.slots[i] = null;
        }
        trackerState.cursor = 0;
        trackerState.slotCount = 0;
        trackerState.firstMark.count = 0;
        trackerState.secondMark.count = 0;
        ObjectRecycler mapRecycler = trackerState.mapRecycler;
        // Every recycled item is passed to the releaser before size drops to 0. The backing list
        // itself is not shrunk.
        for (int i = 0; i < mapRecycler.size; i++) {
            ((Consumer) mapRecycler.releaser).accept(((ArrayList) mapRecycler.items).get(i));
        }
        mapRecycler.size = 0;
        ObjectRecycler otherRecycler = trackerState.otherRecycler;
        for (int i = 0; i < otherRecycler.size; i++) {
            ((Consumer) otherRecycler.releaser).accept(((ArrayList) otherRecycler.items).get(i));
        }
        otherRecycler.size = 0;
    }
}
