/*
 * Lazily computed value that caches its result per snapshot together with the state objects it
 * read. Reads go through getValue, which reports this object to the read observer and then calls
 * recompute. If the cached record is still valid, recompute either returns it directly or, when
 * create is set, replays each recorded dependency to the read observer. Otherwise it runs the
 * calculation under read observation, records the new dependencies, and writes a new record only
 * when the result changed. A shared per-thread nesting counter tracks how deep derived
 * calculations are nested, and records are marked valid only at the outermost level.
 */
package unnamed;

public final class DerivedState extends TrackedStateObject implements DerivedValue {
    public final ComposableAction calculation;
    public final ValueHolder policy;
    public DerivedRecord currentRecord;

    public DerivedState(ComposableAction calculation, ValueHolder policy) {
        this.calculation = calculation;
        this.policy = policy;
        // The first record is stamped with the snapshot that is current at construction time.
        currentRecord = new DerivedRecord(Snapshots.currentSnapshot().id());
    }

    /**
     * create chooses whether a still-valid record also replays its dependency reads; getValue
     * passes true and getRecord passes false.
     */
    public final DerivedRecord recompute(DerivedRecord record, SnapshotView snapshot, boolean create, ComposableAction calculation) {
        DerivedRecord result = record;
        if (record.isValid(this, snapshot)) {
            if (create) {
                // Replay the recorded dependency reads to the snapshot's read observer.
                ObserverList observers = ReflectionHelper.derivedStateObservers();
                Object[] obsItems = observers.content;
                int obsSize = observers.size;
                // onStart and onDone bracket the replay, and the finally block makes sure onDone
                // runs even if a read observer throws.
                for (int i = 0; i < obsSize; i++) {
                    ((DerivedStateObserver) obsItems[i]).onStart();
                }
                try {
                    DependencyMap deps = record.dependencies;
                    ThreadSlot pool = PoolHolder.primaryPool;
                    // The nesting counter is stored per thread and created the first time it is
                    // needed.
                    NestingCounter nesting = (NestingCounter) pool.current();
                    if (nesting == null) {
                        nesting = new NestingCounter();
                        pool.store(nesting);
                    }
                    int start = nesting.depth;
                    Object[] values = deps.keys;
                    int[] groups = deps.values;
                    long[] metadata = deps.metadata;
                    // Each metadata long holds eight slot bytes; a byte below 128 marks a filled
                    // slot. The mask test skips any word whose eight bytes all mark empty slots.
                    int length = metadata.length - 2;
                    if (length >= 0) {
                        int i2 = 0;
                        while (true) {
                            long wrappedIfObject = metadata[i2];
                            if (((~wrappedIfObject << 7) & wrappedIfObject & -9187201950435737472L) != -9187201950435737472L) {
                                // Evaluates to 8 for every word before the last and 7 for the last
                                // one, because the sign bit of the complement flips only when i2
                                // equals length.
                                int bitWidth = 8 - (~(i2 - length) >>> 31);
                                for (int i3 = 0; i3 < bitWidth; i3++) {
                                    if ((wrappedIfObject & 255) < 128) {
                                        // Slot index is word × 8 + byte position; for example,
                                        // byte 3 of word 1 is slot 11.
                                        int index = (i2 << 3) + i3;
                                        Object value = values[index];
                                        int statesInvalidatedAt = groups[index];
                                        StateDependency dep = (StateDependency) value;
                                        // The depth is set to the nesting offset recorded for this
                                        // dependency, so the observer sees each read at the depth
                                        // where it originally happened.
                                        nesting.depth = start + statesInvalidatedAt;
                                        UnaryFunction e = snapshot.readObserver();
                                        if (e != null) {
                                            e.invoke(dep);
                                        }
                                    }
                                    wrappedIfObject >>= 8;
                                }
                                if (bitWidth != 8) {
                                    break;
                                }
                            }
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                    // Puts back the caller's depth so the outer calculation keeps its own nesting
                    // level.
                    nesting.depth = start;
                } finally {
                    Object[] postObsItems = observers.content;
                    int postObsSize = observers.size;
                    for (int i4 = 0; i4 < postObsSize; i4++) {
                        ((DerivedStateObserver) postObsItems[i4]).onDone();
                    }
                }
            }
            return record;
        }
        // The cache is stale: the calculation runs again and its reads go into a fresh dependency
        // map.
        DependencyMap deps2 = new DependencyMap();
        ThreadSlot pool2 = PoolHolder.primaryPool;
        NestingCounter nesting2 = (NestingCounter) pool2.current();
        if (nesting2 == null) {
            nesting2 = new NestingCounter();
            pool2.store(nesting2);
        }
        int start2 = nesting2.depth;
        ObserverList observers2 = ReflectionHelper.derivedStateObservers();
        Object[] obsItems2 = observers2.content;
        int obsSize2 = observers2.size;
        for (int i5 = 0; i5 < obsSize2; i5++) {
            ((DerivedStateObserver) obsItems2[i5]).onStart();
        }
        Object value2;
        try {
            // The depth is raised by one while the calculation runs, so nested derived states
            // record their reads as one level deeper; the depth is lowered again after the
            // calculation returns.
            nesting2.depth = start2 + 1;
            value2 = ReadObservation.observeReads(new DependencyRecorder(this, nesting2, deps2, start2, 0), calculation);
            nesting2.depth = start2;
        } finally {
            Object[] postObsItems2 = observers2.content;
            int postObsSize2 = observers2.size;
            for (int i6 = 0; i6 < postObsSize2; i6++) {
                ((DerivedStateObserver) postObsItems2[i6]).onDone();
            }
        }
        // Comparing with the old result and writing the record both happen under the global
        // snapshot lock.
        Object obj = Snapshots.lock;
        synchronized (obj) {
            SnapshotView latestSnapshot = Snapshots.currentSnapshot();
            Object newValue = record.result;
            ValueHolder valueHolder = this.policy;
            // A new writable record is made when there was no previous result, when there is no
            // policy, or when the policy finds the values not equivalent. Otherwise the old result
            // object is kept and only its dependencies and hash are refreshed.
            if (newValue == DerivedRecord.UNSET || valueHolder == null || !valueHolder.areEquivalent(value2, newValue)) {
                DerivedRecord record2 = this.currentRecord;
                // Taking the same lock again is allowed because Java monitors are reentrant.
                synchronized (obj) {
                    RecordBase writable = Snapshots.newWritableRecord(record2, this);
                    writable.copyFrom(record2);
                    writable.snapshotId = latestSnapshot.id();
                    result = (DerivedRecord) writable;
                }
                result.dependencies = deps2;
                result.resultHash = result.computeHash(this, latestSnapshot);
                result.result = value2;
            } else {
                record.dependencies = deps2;
                record.resultHash = record.computeHash(this, latestSnapshot);
            }
        }
        NestingCounter nesting3 = (NestingCounter) PoolHolder.primaryPool.current();
        // Only the outermost calculation (depth 0) stamps the record with the snapshot id and
        // invalid ids that later validity checks compare against.
        if (nesting3 != null && nesting3.depth == 0) {
            Snapshots.currentSnapshot().notifyInitialized();
            synchronized (obj) {
                SnapshotView latest = Snapshots.currentSnapshot();
                result.validSnapshotId = latest.id();
                result.validInvalidIds = latest.invalidIds();
            }
        }
        return result;
    }

    public final DerivedRecord getRecord() {
        SnapshotView current = Snapshots.currentSnapshot();
        // Resolves the record visible in the current snapshot; dependency reads are not replayed
        // here.
        DerivedRecord currentRecord = (DerivedRecord) Snapshots.current(this.currentRecord, current);
        return recompute(currentRecord, current, false, this.calculation);
    }

    @Override
    public final void setRecord(RecordBase value) {
        value.getClass();
        this.currentRecord = (DerivedRecord) value;
    }

    @Override
    public final Object getValue() {
        // The state itself is reported as read before any of its dependencies are replayed by
        // recompute.
        UnaryFunction e = Snapshots.currentSnapshot().readObserver();
        if (e != null) {
            e.invoke(this);
        }
        SnapshotView current = Snapshots.currentSnapshot();
        DerivedRecord currentRecord = (DerivedRecord) Snapshots.current(this.currentRecord, current);
        return recompute(currentRecord, current, true, this.calculation).result;
    }

    @Override
    public final RecordBase getFirstRecord() {
        return this.currentRecord;
    }

    @Override
    public final String toString() {
        DerivedRecord stateRecord = (DerivedRecord) Snapshots.readable(this.currentRecord, this);
        DerivedRecord current = (DerivedRecord) Snapshots.readable(this.currentRecord, this);
        // Prints a placeholder instead of running the calculation when the record is not valid in
        // the current snapshot.
        return "DerivedState(value=" + (current.isValid(this, Snapshots.currentSnapshot()) ? current.result : "<Not calculated>") + ")@" + hashCode();
    }
}
