/*
 * Byte string backed by one whole array starting at index 0. Reads, copies, hashing and output all
 * index straight into that array, and substring calls hand out ByteRangeString views that share it
 * instead of copying. Equality picks a path by the other string's concrete type: a whole-array
 * compare, a range compare through F, or a call back into the other string's u.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziei;
import com.google.android.gms.internal.ads.zziem;
import com.google.android.gms.internal.ads.zzier;
import com.google.android.gms.internal.ads.zzifz;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ByteArrayByteString extends ByteStringLeaf {
    public final byte[] bytes;

    public ByteArrayByteString(byte[] bytes) {
        // getClass on a null array throws NullPointerException here, so a null is never stored;
        // the array itself is kept without copying, so later writes by the caller show through.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final byte m(int index) {
        return this.bytes[index];
    }

    @Override
    public final void q(int sourceOffset, byte[] target, int targetOffset, int length) {
        System.arraycopy(this.bytes, sourceOffset, target, targetOffset, length);
    }

    @Override
    public final ByteBuffer r() {
        // The buffer wraps the same array without copying, and the read-only view stops callers
        // from writing into it through the buffer.
        return ByteBuffer.wrap(this.bytes).asReadOnlyBuffer();
    }

    @Override
    public final void s(zzier output) {
        byte[] data = this.bytes;
        output.a(0, data, data.length);
    }

    @Override
    public final boolean u(zziei other) {
        if (other instanceof ByteArrayByteString) {
            return Arrays.equals(this.bytes, ((ByteArrayByteString) other).bytes);
        }
        if (other instanceof ByteRangeString) {
            return F(other, 0, this.bytes.length);
        }
        // For any other type, equality is handed to the other string's u with this one as the
        // argument.
        return other.u(this);
    }

    @Override
    public final int w(int hash, int offset, int length) {
        return zzifz.b(hash, this.bytes, offset, length);
    }

    @Override
    public final zziem y() {
        byte[] data = this.bytes;
        return zziem.f(0, data, data.length);
    }

    @Override
    public final zziei o(int begin, int end) {
        int length = zziei.h(begin, end, this.bytes.length);
        // o and p share this body: a zero length gives the static zziei.b, and any other length
        // gives a ByteRangeString over the same array starting at begin.
        if (length == 0) {
            return zziei.b;
        }
        return new ByteRangeString(this.bytes, begin, length);
    }

    @Override
    public final int n() {
        return this.bytes.length;
    }

    @Override
    public final zziei p(int begin, int end) {
        int length = zziei.h(begin, end, this.bytes.length);
        if (length == 0) {
            return zziei.b;
        }
        return new ByteRangeString(this.bytes, begin, length);
    }

    @Override
    public final boolean F(zziei other, int offset, int length) {
        // Checks that length fits within other and that offset plus length stays inside it; for
        // example offset 2 and length 3 need other.n() of at least 5.
        if (length <= other.n()) {
            int end = offset + length;
            if (end <= other.n()) {
                if (other instanceof ByteArrayByteString) {
                    ByteArrayByteString byteArrayByteString = (ByteArrayByteString) other;
                    byte[] data = this.bytes;
                    byte[] otherData = byteArrayByteString.bytes;
                    return zziei.k(data, 0, otherData, offset, length);
                }
                if (other instanceof ByteRangeString) {
                    ByteRangeString rangeString = (ByteRangeString) other;
                    byte[] data = this.bytes;
                    byte[] otherData = rangeString.backingBytes;
                    // A ByteRangeString starts partway into backingBytes, so its own offset is
                    // added before comparing against this array from index 0.
                    return zziei.k(data, 0, otherData, rangeString.offset + offset, length);
                }
                return other.p(offset, end).equals(p(0, length));
            }
            int otherSize = other.n();
            StringBuilder builder = new StringBuilder(String.valueOf(offset).length() + 24 + String.valueOf(length).length() + 2 + String.valueOf(otherSize).length());
            StringConcat.appendPair(builder, "Ran off end of other: ", offset, ", ", length);
            CoroutineUtils.raiseIllegalArgument(HashUtils.appendAndBuild(builder, ", ", otherSize));
            return false;
        }
        throw new IllegalArgumentException("Length too large: " + length + this.bytes.length);
    }
}
