/*
 * Holds a source, an options map and a long timestamp; all three references are final and set once
 * in the constructor.
 */
package unnamed;

import java.util.Map;

public final class CacheSnapshot {

    public final SourceInfo source;

    public final Map options;

    public final long timestamp;

    public CacheSnapshot(SourceInfo source, Map options, long timestamp) {
        this.source = source;
        this.options = options;
        this.timestamp = timestamp;
    }
}
