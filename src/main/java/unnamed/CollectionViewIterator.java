/*
 * Read-only iterator over another iterator with three behaviors chosen by constructor: kind 0
 * skips the first count elements of a CountedSequence, kind 1 pairs each element with its
 * zero-based index as an IndexedValue, and kind 2 yields at most count elements. The shared field
 * remaining holds, in that order, the elements still to skip, the next index, or the elements
 * still allowed. Every remove call throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionViewIterator implements Iterator, MappedMarker {
    public final int kind;
    public final Iterator source;
    public int remaining;

    /**
     * Skipping is lazy: nothing is consumed from the source until the first hasNext or next.
     */
    public CollectionViewIterator(CountedSequence collection) {
        this.kind = 0;
        this.source = collection.source.iterator();
        this.remaining = collection.count;
    }

    public CollectionViewIterator(CountedSequence a, byte b) {
        this.kind = 2;
        this.remaining = a.count;
        this.source = a.source.iterator();
    }

    /**
     * remaining is not set here, so the index starts at Java's default 0.
     */
    public CollectionViewIterator(Iterator source) {
        this.source = source;
        this.kind = 1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Example: remaining 2 over a, b, c drops a and b, leaves remaining at 0 and then
                // reports whether c exists; later calls skip nothing more.
                while (true) {
                    int i = this.remaining;
                    if (i <= 0 || !this.source.hasNext()) {
                        break;
                    }
                    this.source.next();
                    this.remaining--;
                }
                return this.source.hasNext();
            case 1:
                return this.source.hasNext();
            default: {
                int i2 = this.remaining;
                // Consumes nothing; reports false once the quota is spent even when the source has
                // more.
                if (i2 > 0 && this.source.hasNext()) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                while (true) {
                    int i = this.remaining;
                    if (i <= 0 || !this.source.hasNext()) {
                        break;
                    }
                    this.source.next();
                    this.remaining--;
                }
                return this.source.next();
            case 1:
                // Post-increment hands out the current index and advances; a negative value means
                // the counter wrapped past Integer.MAX_VALUE.
                int i2 = this.remaining;
                this.remaining = i2 + 1;
                if (i2 < 0) {
                    BottomSheetHost.throwIndexOverflow();
                    // throw null ends the branch abruptly even if the helper returns.
                    throw null;
                }
                Object next = this.source.next();
                return new IndexedValue(i2, next);
            default:
                int i3 = this.remaining;
                // Only the quota is checked here; if the source runs out first, source.next fails
                // instead.
                if (i3 != 0) {
                    this.remaining = i3 - 1;
                    return this.source.next();
                }
                ExceptionLogger.throwNoSuchElement();
                return null;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
