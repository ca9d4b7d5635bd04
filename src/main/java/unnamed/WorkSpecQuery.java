/*
 * Loads the work specs whose id is linked to the tag through the workname table, each with two
 * per-id lists filled by the loader. The same statement is stepped through twice. The first pass
 * adds every returned id as a key with an empty list in two maps, and loadPrerequisites and
 * loadProgress then run on those maps. After a reset, the second pass builds one WorkSpec per row
 * and attaches the lists for its id. Both switch branches run the same code, and the statement is
 * closed in a finally whether the query succeeds or fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class WorkSpecQuery implements UnaryFunction {
    public final int $$delegatingTo;
    /**
     * Bound to the query's only parameter and matched against workname.name.
     */
    public final String $tag;
    public final DependencyLoader $this_getWorkSpecsInternal;

    /**
     * The constructor takes tag, loader, selector, in a different order from the fields.
     */
    public WorkSpecQuery(String str, DependencyLoader dependencyLoader, int i) {
        this.$$delegatingTo = i;
        this.$tag = str;
        this.$this_getWorkSpecsInternal = dependencyLoader;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        try {
            DependencyLoader loader = this.$this_getWorkSpecsInternal;
            String str = this.$tag;
            switch (this.$$delegatingTo) {
                case 0: {
                    SqlDatabase db = (SqlDatabase) obj;
                    db.getClass();
                    // The column indices below follow this SELECT list: 0 is id, 1 state, 2
                    // output, 3 run_attempt_count and 4 generation. 5 to 13 are the constraint
                    // columns, 14 to 16 initial delay, interval and flex, 17 to 21 the backoff,
                    // enqueue and schedule fields, and 22 is stop_reason. Changing the list means
                    // renumbering every read.
                    SqlStatement statement = db.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    Collection collection;
                    try {
                        // SQLite parameter indices start at 1, so 1 is the single ?.
                        statement.bindText(1, str);
                        // Keyed by work spec id. The containsKey checks keep a single list per id
                        // even if the same id appears on more than one row.
                        ListMap idToPrerequisites = new ListMap(0);
                        ListMap idToProgress = new ListMap(0);
                        while (statement.step()) {
                            String id = statement.getText(0);
                            if (!idToPrerequisites.containsKey(id)) {
                                idToPrerequisites.put(id, new ArrayList<>());
                            }
                            String progressId = statement.getText(0);
                            if (!idToProgress.containsKey(progressId)) {
                                idToProgress.put(progressId, new ArrayList<>());
                            }
                        }
                        // Rewinds the statement so the second loop steps over the result rows
                        // again.
                        statement.reset();
                        // Both loader calls must come between the two passes. They need every id
                        // already present as a key, and the WorkSpecs built next take their lists
                        // from these maps.
                        loader.loadPrerequisites(db, idToPrerequisites);
                        loader.loadProgress(db, idToProgress);
                        collection = new ArrayList<>();
                        while (statement.step()) {
                            String id = statement.getText(0);
                            // Integer columns are read as long and narrowed to int; the state,
                            // backoff and network type codes go through ResultChecks converters.
                            ScheduleState state = ResultChecks.intToState((int) statement.getLong(1));
                            byte[] blob = statement.getBlob(2);
                            DataMap empty = DataMap.EMPTY;
                            DataMap output = ColorStateListLoader.fromByteArray(blob);
                            int runAttemptCount = (int) statement.getLong(3);
                            int generation = (int) statement.getLong(4);
                            long initialDelay = statement.getLong(14);
                            long intervalDuration = statement.getLong(15);
                            long flexDuration = statement.getLong(16);
                            BackoffPolicy backoffPolicy = ResultChecks.intToBackoffPolicy((int) statement.getLong(17));
                            long backoffDelayDuration = statement.getLong(18);
                            long lastEnqueueTime = statement.getLong(19);
                            int periodCount = (int) statement.getLong(20);
                            long nextScheduleTimeOverride = statement.getLong(21);
                            int stopReason = (int) statement.getLong(22);
                            NetworkType networkType = ResultChecks.intToNetworkType((int) statement.getLong(5));
                            ConstraintsHolder networkRequest = ResultChecks.bytesToNetworkRequest(statement.getBlob(6));
                            // Flag columns are stored as integers, and any nonzero value counts as
                            // true, so 2 reads as true.
                            boolean requiresCharging = ((int) statement.getLong(7)) != 0;
                            boolean requiresDeviceIdle = ((int) statement.getLong(8)) != 0;
                            boolean requiresBatteryNotLow = ((int) statement.getLong(9)) != 0;
                            boolean requiresStorageNotLow = ((int) statement.getLong(10)) != 0;
                            long triggerContentUpdateDelay = statement.getLong(11);
                            long triggerMaxContentDelay = statement.getLong(12);
                            LinkedHashSet contentUriTriggers = ResultChecks.bytesToContentUriTriggers(statement.getBlob(13));
                            Constraints constraints = new Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // The id is read again from column 0 for the lookups. A null value
                            // from getValue would throw NullPointerException at getClass.
                            Object prerequisitesValue = MapLookup.getValue(statement.getText(0), idToPrerequisites);
                            prerequisitesValue.getClass();
                            List list = (List) prerequisitesValue;
                            Object progressValue = MapLookup.getValue(statement.getText(0), idToProgress);
                            progressValue.getClass();
                            List list2 = (List) progressValue;
                            // The WorkSpec argument order is not the column order. The delays come
                            // before the constraints, run attempts follow them, and generation
                            // comes after period count.
                            collection.add(new WorkSpec(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, list,
                                    list2));
                        }
                    } finally {
                        // Releases the statement even when a step, read or conversion throws.
                        statement.close();
                    }
                    return collection;
                }
                // Same query and row mapping as selector 0; every selector value other than 0
                // takes this path.
                default: {
                    SqlDatabase db2 = (SqlDatabase) obj;
                    db2.getClass();
                    SqlStatement statement2 = db2.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    Collection collection2;
                    try {
                        // The tag fills the single 1-based parameter, as in the first branch.
                        statement2.bindText(1, str);
                        ListMap idToPrerequisites2 = new ListMap(0);
                        ListMap idToProgress2 = new ListMap(0);
                        while (statement2.step()) {
                            String id2 = statement2.getText(0);
                            if (!idToPrerequisites2.containsKey(id2)) {
                                idToPrerequisites2.put(id2, new ArrayList<>());
                            }
                            String id3 = statement2.getText(0);
                            if (!idToProgress2.containsKey(id3)) {
                                idToProgress2.put(id3, new ArrayList<>());
                            }
                        }
                        // The loader calls below need every id collected by the loop above, so
                        // this reset must come first.
                        statement2.reset();
                        loader.loadPrerequisites(db2, idToPrerequisites2);
                        loader.loadProgress(db2, idToProgress2);
                        collection2 = new ArrayList<>();
                        while (statement2.step()) {
                            String id2 = statement2.getText(0);
                            ScheduleState state = ResultChecks.intToState((int) statement2.getLong(1));
                            byte[] blob2 = statement2.getBlob(2);
                            DataMap empty = DataMap.EMPTY;
                            DataMap output = ColorStateListLoader.fromByteArray(blob2);
                            int runAttemptCount = (int) statement2.getLong(3);
                            int generation = (int) statement2.getLong(4);
                            long initialDelay = statement2.getLong(14);
                            long intervalDuration = statement2.getLong(15);
                            long flexDuration = statement2.getLong(16);
                            BackoffPolicy backoffPolicy = ResultChecks.intToBackoffPolicy((int) statement2.getLong(17));
                            long backoffDelayDuration = statement2.getLong(18);
                            long lastEnqueueTime = statement2.getLong(19);
                            int periodCount = (int) statement2.getLong(20);
                            long nextScheduleTimeOverride = statement2.getLong(21);
                            int stopReason = (int) statement2.getLong(22);
                            NetworkType networkType = ResultChecks.intToNetworkType((int) statement2.getLong(5));
                            ConstraintsHolder networkRequest = ResultChecks.bytesToNetworkRequest(statement2.getBlob(6));
                            // Nonzero integers read as true, as in the first branch.
                            boolean requiresCharging = ((int) statement2.getLong(7)) != 0;
                            boolean requiresDeviceIdle = ((int) statement2.getLong(8)) != 0;
                            boolean requiresBatteryNotLow = ((int) statement2.getLong(9)) != 0;
                            boolean requiresStorageNotLow = ((int) statement2.getLong(10)) != 0;
                            long triggerContentUpdateDelay = statement2.getLong(11);
                            long triggerMaxContentDelay = statement2.getLong(12);
                            LinkedHashSet contentUriTriggers = ResultChecks.bytesToContentUriTriggers(statement2.getBlob(13));
                            Constraints constraints2 = new Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // Lookups rely on the first pass having added each id as a key.
                            Object prerequisitesValue = MapLookup.getValue(statement2.getText(0), idToPrerequisites2);
                            prerequisitesValue.getClass();
                            List list3 = (List) prerequisitesValue;
                            Object progressValue = MapLookup.getValue(statement2.getText(0), idToProgress2);
                            progressValue.getClass();
                            List list4 = (List) progressValue;
                            collection2.add(new WorkSpec(id2, state, output, initialDelay, intervalDuration, flexDuration, constraints2, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, list3,
                                    list4));
                        }
                    } finally {
                        // Closed on both success and failure.
                        statement2.close();
                    }
                    return collection2;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
