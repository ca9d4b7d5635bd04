/*
 * Parcelable time range from startTimeMs to endTimeMs with an integer speed divisor, compared and
 * hashed on all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class SpeedSegment implements Parcelable {
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public SpeedSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
        // Start must be strictly below end, so equal times such as 100 and 100 fail the check.
        Assertions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as long, long, int; CREATOR must read them back in this same order.
        dest.writeLong(this.startTimeMs);
        dest.writeLong(this.endTimeMs);
        dest.writeInt(this.speedDivisor);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are written.
        return 0;
    }

    public static final Creator<SpeedSegment> CREATOR = new ParcelableCreator(8);

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SpeedSegment.class != o.getClass()) {
            return false;
        }
        SpeedSegment segment = (SpeedSegment) o;
        return this.startTimeMs == segment.startTimeMs &&
                this.endTimeMs == segment.endTimeMs &&
                this.speedDivisor == segment.speedDivisor;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three values and combines them with a 31 multiplier.
        return Objects.hash(this.startTimeMs, this.endTimeMs, this.speedDivisor);
    }

    @Override
    public String toString() {
        return "Segment: startTimeMs=" + startTimeMs +
                ", endTimeMs=" + endTimeMs +
                ", speedDivisor=" + speedDivisor;
    }
}
