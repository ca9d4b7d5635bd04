/*
 * Reassembles Ogg packets from pages. A page reader supplies the segment table, the sum helpers
 * total consecutive lacing values into one packet length, and the read methods append those bytes
 * to a payload buffer, fetching new pages until a packet ends. The constructor's kind picks the
 * implementation: kind 0 pairs with readPageInto, kind 1 with readPacketData. Calling the other
 * method fails the payload cast. segmentIndex and segmentsRead carry the read position across
 * calls and across pages.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzeu;

import java.io.EOFException;

public final class OggPacketReader {
    /**
     * Index of the next segment to read in the current page's table, or -1 when a new page header
     * must be read first.
     */
    public int segmentIndex;
    public final Object header;
    /**
     * Becomes true once the buffered packet is complete, meaning its last lacing value was below
     * 255; the next read call then empties the buffer before starting again.
     */
    public boolean packetContinues;
    public final Object payload;
    /**
     * Number of lacing values used by the latest sum call; callers add it to the start index to
     * find the next segment.
     */
    public int segmentsRead;

    public OggPacketReader(int kind) {
        switch (kind) {
            case 1:
                header = new OggPageReader(1);
                payload = new zzeu(new byte[65025], 0);
                segmentIndex = -1;
                break;
            default:
                header = new OggPageReader(0);
                payload = new ParsableByteArray(new byte[65025], 0);
                segmentIndex = -1;
                break;
        }
    }

    /**
     * Adds lacing values from index i until one is below 255 or the table runs out. For example,
     * sizes [255, 255, 10] give 520 with segmentsRead 3, while [255, 255] give 510 with no end
     * found.
     */
    public final int sumLacingValues(int i) {
        int i2;
        this.segmentsRead = 0;
        int i3 = 0;
        do {
            int i4 = this.segmentsRead;
            int i5 = i + i4;
            OggPageReader header = (OggPageReader) this.header;
            // Never reads past segmentCount; a start index already at the end returns 0 with
            // segmentsRead 0.
            if (i5 >= header.segmentCount) {
                return i3;
            }
            int[] iArr = header.segmentSizes;
            this.segmentsRead = i4 + 1;
            i2 = iArr[i5];
            i3 += i2;
        } while (i2 == 255);
        return i3;
    }

    public final boolean readPageInto(ExtractorInput input) throws ParserException {
        OggPageReader header = (OggPageReader) this.header;
        ParsableByteArray payload = (ParsableByteArray) this.payload;
        Assertions.checkArgument(input != null);
        // A packet completed on the previous call is dropped here, so the buffer starts empty for
        // the next packet.
        if (this.packetContinues) {
            this.packetContinues = false;
            payload.reset(0);
        }
        while (!this.packetContinues) {
            int i = this.segmentIndex;
            // A negative index means the page is used up: the next page header is found and
            // parsed, or false is returned.
            if (i < 0) {
                if (!header.seekPageStart(input, -1L) || !header.populate(input, true)) {
                    return false;
                }
                int i2 = header.headerSize;
                // When the page is flagged as continuing a packet but the buffer is empty, that
                // packet's start was never read, so its leading segments are skipped with the
                // header. For example, a 27-byte header with leading sizes [255, 40] skips 322
                // bytes and starts at segment 2.
                if ((header.type & 1) != 1 || payload.limit != 0) {
                    i = 0;
                } else {
                    i2 += sumLacingValues(0);
                    i = this.segmentsRead;
                }
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    // Leaves the input at the first segment to read; reaching end of input returns
                    // false.
                    input.skipFully(i2);
                    this.segmentIndex = i;
                } catch (EOFException e) {
                    return false;
                }
            }
            // i3 becomes the index just after the last segment used from this page.
            int sumLacingValues = sumLacingValues(this.segmentIndex);
            int i3 = this.segmentIndex + this.segmentsRead;
            if (sumLacingValues > 0) {
                // Appends at limit after growing the buffer, so the parts of a packet read from
                // several pages join up.
                payload.ensureCapacity(payload.limit + sumLacingValues);
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.readFully(payload.data, payload.limit, sumLacingValues);
                    payload.setLimit(payload.limit + sumLacingValues);
                    // A final lacing value of 255 means the packet carries on into the next page,
                    // so the loop runs again.
                    this.packetContinues = header.segmentSizes[i3 + -1] != 255;
                } catch (EOFException e) {
                    return false;
                }
            }
            // Once every segment of the page is used, the index resets to -1 so the next pass
            // reads a new header.
            if (i3 == header.segmentCount) {
                i3 = -1;
            }
            this.segmentIndex = i3;
        }
        return true;
    }

    /**
     * Follows the same steps as readPageInto, using skipToPageStart and readHeader and the zzagi
     * input.
     */
    public final boolean readPacketData(zzagi zzagi) throws zzat, EOFException {
        OggPageReader header = (OggPageReader) this.header;
        zzeu payload = (zzeu) this.payload;
        if (this.packetContinues) {
            this.packetContinues = false;
            payload.y(0);
        }
        while (true) {
            boolean z = this.packetContinues;
            int i = 1;
            if (!z) {
                int i2 = this.segmentIndex;
                if (i2 < 0) {
                    if (!header.skipToPageStart(zzagi, -1) || !header.readHeader(zzagi, true)) {
                        return false;
                    }
                    int i3 = header.headerSize;
                    if ((header.type & 1) != 1 || payload.c != 0) {
                        i2 = 0;
                    } else {
                        i3 += sumLacingValuesFromHeader(0);
                        i2 = this.segmentsRead;
                    }
                    try {
                        zzagi.x(i3);
                        this.segmentIndex = i2;
                    } catch (EOFException e) {
                        return false;
                    }
                }
                int sumLacingValuesFromHeader = sumLacingValuesFromHeader(i2);
                int i4 = this.segmentIndex + this.segmentsRead;
                if (sumLacingValuesFromHeader > 0) {
                    payload.A(payload.c + sumLacingValuesFromHeader);
                    try {
                        zzagi.R(payload.c, payload.a, sumLacingValuesFromHeader);
                        payload.C(payload.c + sumLacingValuesFromHeader);
                        // i stays 1 unless the last value used is 255, the same completion rule as
                        // readPageInto.
                        if (header.segmentSizes[i4 + -1] == 255) {
                            i = 0;
                        }
                        this.packetContinues = i != 0;
                    } catch (EOFException e) {
                        return false;
                    }
                }
                if (i4 == header.segmentCount) {
                    i4 = -1;
                }
                this.segmentIndex = i4;
            } else {
                return true;
            }
        }
    }

    /**
     * Performs the same summing as sumLacingValues, for readPacketData.
     */
    public final int sumLacingValuesFromHeader(int i) {
        int i2;
        this.segmentsRead = 0;
        int i3 = 0;
        do {
            int i4 = this.segmentsRead;
            int i5 = i + i4;
            OggPageReader header = (OggPageReader) this.header;
            if (i5 >= header.segmentCount) {
                return i3;
            }
            this.segmentsRead = i4 + 1;
            i2 = header.segmentSizes[i5];
            i3 += i2;
        } while (i2 == 255);
        return i3;
    }
}
