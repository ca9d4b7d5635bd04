package unnamed;

/**
 * Every method defaults to a zero result, so an implementer overrides only what it needs.
 */
public interface TimeSource {

    default long resolveDelay(int flags, long value) {
        return 0L;
    }

    default Object loadRange(long start, long end, r51 callback) {
        return new ne9(0L);
    }

    default long measureSpan(long start, long end, int flags) {
        return 0L;
    }

    default Object loadAt(long value, r51 callback) {
        return new ne9(0L);
    }
}
