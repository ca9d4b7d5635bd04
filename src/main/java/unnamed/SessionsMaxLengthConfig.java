/*
 * Config flag giving two lookup keys, one from each getter, for the maximum session length in
 * minutes; the static instance starts null.
 */
package unnamed;

public final class SessionsMaxLengthConfig extends ConfigFlag {
    public static SessionsMaxLengthConfig instance;

    @Override // unnamed.ConfigFlag
    public final String getMaxDurationKey() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override // unnamed.ConfigFlag
    public final String getRemoteKey() {
        return "sessions_max_length_minutes";
    }
}
