/*
 * Adjusts nested-scroll deltas for one ScrollState along a single orientation. Offsets and
 * velocities travel as packed longs, with the x float's bits in the upper 32 bits and the y
 * float's bits in the lower 32. resolveDelay passes source-1 input only within a window around the
 * current position and runs it through the state's FlingDecay. measureSpan aborts source-2 scrolls
 * that leave a remainder along the orientation, and loadRange returns a Velocity built from
 * lastRemaining.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class OrientedScrollConnection implements TimeSource {
    public final ScrollState scrollState;
    public final Orientation orientation;
    public final LayoutDirection layoutDirection;

    public OrientedScrollConnection(ScrollState scrollState, Orientation orientation, LayoutDirection layoutDirection) {
        this.scrollState = scrollState;
        this.orientation = orientation;
        this.layoutDirection = layoutDirection;
    }

    // Pre-scroll: consume user input within the range around the current offset
    @Override
    public final long resolveDelay(int source, long available) {
        if (source == 1) {
            ScrollState scroll = this.scrollState;
            float velocity = scroll.l();
            FlingDecay decay = scroll.k;
            // Proceeds only when scroll.l() is clearly non-zero and the available delta along the
            // orientation is non-zero; otherwise nothing is consumed and 0L is returned.
            if (Math.abs(velocity) > 1.0E-6 && Math.abs(this.orientation == Orientation.Horizontal ? Float.intBitsToFloat((int) (available >> 32)) : Float.intBitsToFloat((int) (available & 0xFFFFFFFFL))) > 0.0f) {
                ScrollBounds bounds = scroll.m();
                float lowerBound = scroll.l() * scroll.o();
                // The window extends one item plus spacing opposite to the sign of scroll.l(). For
                // example, with l()*o() = 10, itemSize+itemSpacing = 100 and l() > 0, delta is
                // -100 and the window is [-90, 10].
                float delta = -Math.signum(scroll.l()) * (bounds.itemSize + bounds.itemSpacing);
                float start = lowerBound;
                float end = start + delta;
                // Swapping when delta is negative keeps lowerBound <= end, which coerceIn needs;
                // for l() < 0 delta is positive and start already lies below end.
                if (scroll.l() > 0.0f) {
                    lowerBound = end;
                    end = start;
                }
                float rawAvailable = this.orientation == Orientation.Horizontal ? Float.intBitsToFloat((int) (available >> 32)) : Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
                float clampedDelta = FloatRangeKt.coerceIn(rawAvailable, lowerBound, end);
                float decayedDelta;
                // The decay sees the delta negated on both sides except for horizontal
                // right-to-left layouts, where the sign of the axis is already flipped.
                if (this.orientation == Orientation.Horizontal && (this.layoutDirection == LayoutDirection.Rtl)) {
                    decayedDelta = decay.applyDelta(clampedDelta);
                } else {
                    decayedDelta = -decay.applyDelta(-clampedDelta);
                }
                float deltaX = this.orientation == Orientation.Horizontal ? decayedDelta : Float.intBitsToFloat((int) (available >> 32));
                float deltaY = this.orientation == Orientation.Vertical ? decayedDelta : Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
                // The other axis keeps its available value unchanged, and only the orientation's
                // component is replaced by the decayed delta before repacking.
                return (Float.floatToRawIntBits(deltaY) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(deltaX) << 32);
            }
        }
        return 0L;
    }

    // Post-scroll: Cancel leftover scroll
    @Override
    public final long measureSpan(long consumed, long available, int source) {
        if (source == 2) {
            float remainingDelta = this.orientation == Orientation.Horizontal ? Float.intBitsToFloat((int) (available >> 32)) : Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
            if (remainingDelta != 0.0f) {
                // Any leftover delta along the orientation stops the scroll by throwing;
                // remainders on the cross axis are ignored.
                throw new CancellationException("Scroll cancelled");
            }
        }
        return 0L;
    }

    // Post-fling: keep only the velocity component along the orientation
    @Override
    public final Object loadRange(long remainingVelocity, long lastRemaining, Continuation<? super Velocity> continuation) {
        // Returns its result directly, without suspending, so the continuation is never resumed.
        long velocity = this.orientation == Orientation.Vertical ?
                Velocity.a(lastRemaining, 0.0f, 0.0f, 2) :
                Velocity.a(lastRemaining, 0.0f, 0.0f, 1);
        return new Velocity(velocity);
    }
}
