package unnamed;

public abstract class StartupClock {
    public static final int BASE_OFFSET;

    static {
        BASE_OFFSET = 0;
        // The clock is read, but its value is not kept.
        System.currentTimeMillis();
    }
}
