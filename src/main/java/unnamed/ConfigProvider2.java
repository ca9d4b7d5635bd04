/*
 * Builds a Config from a context. It creates a SuspendingTask from the context and the constant
 * 28, casts that task's payload to ExtrasHolder, stores UnitValue under ConfigKeys.defaultKey in
 * the payload's values, and returns the task's build result.
 */
package unnamed;

import android.content.Context;

public final class ConfigProvider2 implements ConfigProvider {
    @Override // unnamed.ConfigProvider
    public final Config create(Context context) {
        SuspendingTask key2 = new SuspendingTask(context, 28);
        ExtrasHolder extras = (ExtrasHolder) key2.payload;
        ToggleState key3 = ConfigKeys.defaultKey;
        UnitValue value2 = UnitValue.INSTANCE;
        extras.values.put(key3, value2);
        return key2.build();
    }
}
