/*
 * A consumer that routes each accepted value by kind. Kind 0 stores a String under key in a
 * KeyValueSink. Any other kind wraps an Integer in a buffer and writer, encodes it with the
 * profiling encoder, and writes the text to the file store entry for key.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final String key;

    public ResultConsumer(String key, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        String key = this.key;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((KeyValueSink) target).put(key, (String) o);
                return;
            default:
                {
                    ProfilingHolder holder = (ProfilingHolder) target;
                    Integer integer = (Integer) o;
                    ProfilingManager manager = (ProfilingManager) holder.manager;
                    // Unboxing throws NullPointerException if the accepted value is null.
                    int intValue = integer;
                    IntegerBuffer buffer = new IntegerBuffer(intValue);
                    StreamWriter writer = new StreamWriter(buffer);
                    try {
                        String encoded = ProfilingEncoder.INSTANCE.encode(writer);
                        ProfilingManager.writeText(manager.fileStore.getFile(key, "profiling-manager-info"), encoded);
                    } catch (IOException e) {
                        Log.w("FirebaseCrashlytics", "Could not persist Profiling Manager info " + key, e);
                    }
                    return;
                }
        }
    }
}
