/*
 * Iterates a long arithmetic progression from first to finalElement by step, boxing each value;
 * removal is refused.
 */
package unnamed;

import java.util.Iterator;

public final class LongProgressionIterator implements Iterator, MappedMarker {
    public boolean hasMore;
    public final long finalElement;
    public long nextValue;
    public final long step;

    public LongProgressionIterator(long first, long finalElement, long step) {
        this.step = step;
        this.finalElement = finalElement;
        boolean z = false;
        // The range is non-empty when first does not pass finalElement in the step's direction. An
        // empty range starts with hasMore false.
        if (step > 0 ? first <= finalElement : first >= finalElement) {
            z = true;
        }
        this.hasMore = z;
        this.nextValue = !z ? finalElement : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        long j = this.nextValue;
        // The last value is detected by equality, so finalElement must be reachable from first in
        // whole steps. For example, 1 to 7 with step 3 yields 1, 4, 7; a further next then reports
        // noSuchElement and returns null.
        if (j == this.finalElement) {
            if (!this.hasMore) {
                ExceptionLogger.noSuchElement();
                return null;
            }
            this.hasMore = false;
        } else {
            this.nextValue = this.step + j;
        }
        return Long.valueOf(j);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
