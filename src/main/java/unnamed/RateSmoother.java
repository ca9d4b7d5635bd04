/*
 * Keeps an exponential moving average of a value's rate of change per timestamp unit, clamped to a
 * range that starts as [0, 1]. Each update compares the new sample with the previous one, blends
 * the clamped rate in at weight 0.2 and stores the sample. setRange and reset restart the average
 * from the range's upper bound.
 */
package unnamed;

import android.util.Range;

import com.google.android.gms.internal.ads.zzguk;

public final class RateSmoother {
    public Range range;
    public double smoothedRate;
    /**
     * -9223372036854775807 marks "no sample yet" in both fields, and update rejects it as input.
     */
    public long lastTimestamp = -9223372036854775807L;
    public long lastValue = -9223372036854775807L;

    public RateSmoother() {
        Range<Double> range = new Range<>(Double.valueOf(0.0d), Double.valueOf(1.0d));
        this.range = range;
        this.smoothedRate = range.getUpper().doubleValue();
    }

    public final void update(long timestamp, long value) {
        double rate;
        zzguk.a(timestamp != -9223372036854775807L);
        zzguk.a(value != -9223372036854775807L);
        long previousTimestamp = this.lastTimestamp;
        if (previousTimestamp != -9223372036854775807L) {
            long previousValue = this.lastValue;
            if (previousValue != -9223372036854775807L && timestamp != previousTimestamp) {
                // Example: with a smoothed value of 1.0, a previous sample of (0, 0) and a new
                // sample of (10, 5), the rate is 0.5, giving 0.2 × 0.5 + 0.8 × 1.0 = 0.9. A
                // negative rate clamps to 0.
                rate = (double) (value - previousValue) / (timestamp - previousTimestamp);
                // Exponential moving average of the clamped rate.
                this.smoothedRate = (((Double) this.range.clamp(Double.valueOf(rate))).doubleValue() * 0.20000000298023224d) + (this.smoothedRate * 0.800000011920929d);
                this.lastTimestamp = timestamp;
                this.lastValue = value;
                return;
            }
        }
        // The first sample, or a repeated timestamp that would divide by zero, blends in the upper
        // bound instead.
        rate = ((Double) this.range.getUpper()).doubleValue();
        this.smoothedRate = (((Double) this.range.clamp(Double.valueOf(rate))).doubleValue() * 0.20000000298023224d) + (this.smoothedRate * 0.800000011920929d);
        this.lastTimestamp = timestamp;
        this.lastValue = value;
    }

    public final void setRange(float divisor) {
        zzguk.a(divisor > 0.0f);
        // For example, a divisor of 2 gives the range [0, 0.5].
        this.range = new Range<>(Double.valueOf(0.0d), Double.valueOf(1.0d / divisor));
        reset();
    }

    public final void reset() {
        this.smoothedRate = ((Double) this.range.getUpper()).doubleValue();
        this.lastTimestamp = -9223372036854775807L;
        this.lastValue = -9223372036854775807L;
    }
}
