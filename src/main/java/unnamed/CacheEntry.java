/*
 * Tracks one disk-cache key with two value files, each with a clean path and a .tmp dirty path,
 * and opens read snapshots of the clean files.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;

public final class CacheEntry {
    public boolean readable;
    public EditorSession editor;
    public final ArrayList cleanFiles;
    public long sequenceNumber;
    public final DiskCache cache;
    public int readCount;
    public final ArrayList dirtyFiles;
    public final String key;
    public boolean writing;
    public final long[] lengths;

    public CacheEntry(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        diskCache.getClass();
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        // For key abc the paths are abc.0, abc.0.tmp, abc.1 and abc.1.tmp; setLength returns the
        // builder to "abc." before each index.
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final CacheSnapshot snapshot() {
        TimeZone timeZone = CacheUtil.TIME_ZONE;
        if (!this.readable) {
            return null;
        }
        DiskCache cache = this.cache;
        // Without a civilized file system, an entry that is being edited or written is not
        // readable.
        if (!cache.civilizedFileSystem && (this.editor != null || this.writing)) {
            return null;
        }
        ArrayList sources = new ArrayList();
        // The lengths are cloned, so later changes to this entry do not alter the snapshot.
        long[] lengths = (long[]) this.lengths.clone();
        try {
            // the file system may throw FileNotFoundException without declaring it
            if (false) {
                throw (FileNotFoundException) null;
            }
            for (int i = 0; i < 2; i++) {
                DataSource source = cache.fileSystem.source((FilePath) this.cleanFiles.get(i));
                // Each opened source is wrapped in a TrackingSource and counted in readCount.
                if (!cache.civilizedFileSystem) {
                    this.readCount++;
                    source = new TrackingSource(source, cache, this);
                }
                sources.add(source);
            }
            return new CacheSnapshot(this.cache, this.key, this.sequenceNumber, sources, lengths);
        } catch (FileNotFoundException e) {
            // If a file is missing, every source opened so far is closed and the entry is removed
            // from the cache. Any I/O error from the removal is ignored, and no snapshot is
            // returned.
            int size = sources.size();
            for (int i = 0; i < size; i++) {
                IoUtil.closeQuietly((DataSource) sources.get(i));
            }
            try {
                // removeEntry may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                cache.removeEntry(this);
            } catch (IOException ignored) {
            }
            return null;
        }
    }
}
