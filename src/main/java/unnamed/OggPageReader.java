/*
 * Reads Ogg page headers and finds page starts, with two parallel code paths chosen at
 * construction: mode 1 uses a zzeu buffer with zzagi input, and other modes use a
 * ParsableByteArray with ExtractorInput. Only the pair of methods matching the mode can be called,
 * since each casts scratchBuffer to its own type and would otherwise throw ClassCastException. A
 * header read resets and then fills the shared fields with the page's type, granule position,
 * segment count, header size, segment sizes and total payload size. The seek methods scan forward
 * one byte at a time for the four-byte capture pattern.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzguk;

import java.io.EOFException;

public final class OggPageReader {
    public final Object scratchBuffer;
    /**
     * Holds at most 255 sizes because the segment count is one unsigned byte; only the first
     * segmentCount entries belong to the last page read.
     */
    public final int[] segmentSizes;
    public int segmentCount;
    public int payloadSize;
    public int headerSize;
    public long granulePosition;
    public int headerType;

    // Mode 1 reads through zzeu/zzagi, any other mode through ParsableByteArray/ExtractorInput.
    public OggPageReader(int i) {
        switch (i) {
            case 1:
                this.segmentSizes = new int[255];
                this.scratchBuffer = new zzeu(255);
                return;
            default:
                this.segmentSizes = new int[255];
                this.scratchBuffer = new ParsableByteArray(255);
                return;
        }
    }

    public boolean readPageHeader(ExtractorInput extractorInput, boolean quiet) throws ParserException {
        int i;
        // Cleared first so that an early false return leaves them at zero; a failed segment-table
        // read after a valid header leaves the header fields set.
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.scratchBuffer;
        // The fixed part of a page header is 27 bytes: pattern, version, type, granule position,
        // three 32-bit fields and the segment count.
        parsableByteArray.reset(27);
        boolean headerRead;
        try {
            // peekFully does not declare EOFException; this keeps the catch below valid
            if (false) {
                throw (EOFException) null;
            }
            headerRead = extractorInput.peekFully(parsableByteArray.data, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                // Without quiet, end of input propagates as the original EOFException through
                // sneakyThrow.
                throw sneakyThrow(e);
            }
            headerRead = false;
        }
        // 1332176723 is the "OggS" capture pattern
        if (headerRead && parsableByteArray.readUnsignedInt() == 1332176723) {
            // Only stream structure version 0 is accepted; with quiet set, another version gives
            // false instead of a ParserException.
            if (parsableByteArray.readUnsignedByte() != 0) {
                if (quiet) {
                    return false;
                }
                throw ParserException.b("unsupported bit stream revision");
            } else {
                this.headerType = parsableByteArray.readUnsignedByte();
                this.granulePosition = parsableByteArray.readLittleEndianLong();
                // Stream serial number, page sequence number and checksum are read only to move
                // past them.
                parsableByteArray.readLittleEndianUnsignedInt();
                parsableByteArray.readLittleEndianUnsignedInt();
                parsableByteArray.readLittleEndianUnsignedInt();
                int segments = parsableByteArray.readUnsignedByte();
                this.segmentCount = segments;
                // Example: 3 segments make the header 27 + 3 = 30 bytes.
                this.headerSize = segments + 27;
                // The 255-byte buffer always fits the segment table, since segments is at most
                // 255.
                parsableByteArray.reset(segments);
                boolean segmentsRead;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    segmentsRead = extractorInput.peekFully(parsableByteArray.data, 0, this.segmentCount, quiet);
                } catch (EOFException e) {
                    if (!quiet) {
                        throw sneakyThrow(e);
                    }
                    segmentsRead = false;
                }
                if (!segmentsRead) {
                    return false;
                }
                for (i = 0; i < this.segmentCount; i++) {
                    int segmentSize = parsableByteArray.readUnsignedByte();
                    this.segmentSizes[i] = segmentSize;
                    // Example: segment sizes 255, 255 and 10 give a payloadSize of 520.
                    this.payloadSize += segmentSize;
                }
                return true;
            }
        }
        return false;
    }

    public boolean seekPageStart(ExtractorInput extractorInput, long limit) {
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.scratchBuffer;
        // Requires no outstanding peek, so peeking starts at the read position.
        Assertions.r(extractorInput.getPosition() == extractorInput.getPeekPosition());
        parsableByteArray.reset(4);
        while (true) {
            // A limit of -1 means unbounded; otherwise scanning stops once four bytes would not
            // fit before the limit.
            if (limit != -1 && extractorInput.getPosition() + 4 >= limit) {
                break;
            }
            boolean peeked = false;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                peeked = extractorInput.peekFully(parsableByteArray.data, 0, 4, true);
            } catch (EOFException e) {
                // end of input ends the search
            }
            if (!peeked) {
                break;
            } else {
                parsableByteArray.setPosition(0);
                if (parsableByteArray.readUnsignedInt() == 1332176723) {
                    // On a match, the read position sits at the pattern's first byte and the peek
                    // position is reset to it.
                    extractorInput.resetPeekPosition();
                    return true;
                }
                // Advancing one byte at a time keeps matches that start inside the previous
                // four-byte window.
                extractorInput.skipFully(1);
            }
        }
        // no page found: skip up to the limit or the end of input
        do {
            // Consumes bytes one at a time until the limit or until skip reports end of input.
            if (limit != -1 && extractorInput.getPosition() >= limit) {
                return false;
            }
        } while (extractorInput.skip(1) != -1);
        return false;
    }

    /**
     * Same scan as seekPageStart, using the zzagi and zzeu calls.
     */
    public boolean seekPageStartStream(zzagi input, long limit) {
        byte[] buffer;
        zzguk.a(input.a() == input.o());
        zzeu scratch = (zzeu) this.scratchBuffer;
        scratch.y(4);
        while (limit == -1 || input.a() + 4 < limit) {
            buffer = scratch.a;
            boolean peeked = false;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                peeked = input.U(buffer, 0, 4, true);
            } catch (EOFException e) {
                // end of input ends the search
            }
            if (!peeked) {
                break;
            }
            scratch.E(0);
            if (scratch.P() == 1332176723) {
                input.k();
                return true;
            }
            input.x(1);
        }
        // no page found: skip up to the limit or the end of input
        while ((limit == -1 || input.a() < limit) && input.i() != -1) {
        }
        // Reached after input has been consumed up to the limit or its end.
        return false;
    }

    /**
     * Same parse as readPageHeader over zzagi; EOFException is declared here, so it is rethrown
     * directly when quiet is false.
     */
    public boolean readPageHeaderStream(zzagi input, boolean quiet) throws zzat, EOFException {
        int i;
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        zzeu scratch = (zzeu) this.scratchBuffer;
        scratch.y(27);
        byte[] buffer = scratch.a;
        boolean headerRead;
        try {
            if (false) {
                throw (EOFException) null;
            }
            headerRead = input.U(buffer, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            headerRead = false;
        }
        if (headerRead && scratch.P() == 1332176723) {
            if (scratch.K() != 0) {
                if (quiet) {
                    return false;
                }
                throw zzat.b("unsupported bit stream revision");
            } else {
                this.headerType = scratch.K();
                this.granulePosition = scratch.e();
                scratch.a();
                scratch.a();
                scratch.a();
                int segments = scratch.K();
                this.segmentCount = segments;
                this.headerSize = segments + 27;
                scratch.y(segments);
                boolean segmentsRead;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    segmentsRead = input.U(scratch.a, 0, this.segmentCount, quiet);
                } catch (EOFException e) {
                    if (!quiet) {
                        throw e;
                    }
                    segmentsRead = false;
                }
                if (!segmentsRead) {
                    return false;
                }
                for (i = 0; i < this.segmentCount; i++) {
                    int segmentSize = scratch.K();
                    this.segmentSizes[i] = segmentSize;
                    this.payloadSize += segmentSize;
                }
                return true;
            }
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception escapes undeclared; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
