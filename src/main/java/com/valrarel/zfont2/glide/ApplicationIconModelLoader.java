/*
 * Passes an ApplicationInfo model straight through Glide's fetch stage with no I/O. buildLoadData
 * keys the load on the model itself and returns a fetcher that hands the same object back. Glide
 * then gives that ApplicationInfo to the decoder registered for it, which does the actual icon
 * loading.
 */
package com.valrarel.zfont2.glide;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

class ApplicationIconModelLoader implements ModelLoader<ApplicationInfo, ApplicationInfo> {
    /**
     * Claims every ApplicationInfo model, so no other loader needs to be consulted for this type.
     */
    @Override public boolean handles(@NonNull ApplicationInfo applicationInfo) {
        return true;
    }

    @Nullable @Override public LoadData<ApplicationInfo> buildLoadData(@NonNull
                                                                               ApplicationInfo applicationInfo
            , int width, int height,
                                                                       @NonNull Options options) {
        // ObjectKey relies on the wrapped object's equals and hashCode. Two ApplicationInfo
        // instances therefore share a cached icon only if they compare equal.
        return new LoadData<>(new ObjectKey(applicationInfo),
                new DataFetcher<ApplicationInfo>() {
                    @Override public void loadData(@NonNull Priority priority,
                                                   @NonNull DataCallback<? super ApplicationInfo> callback) {
                        // Delivers the data at once on the calling thread. Nothing is opened or
                        // held, so cleanup and cancel have nothing to undo.
                        callback.onDataReady(applicationInfo);
                    }

                    @Override public void cleanup() {
                    }

                    @Override public void cancel() {
                    }

                    @NonNull @Override public Class<ApplicationInfo> getDataClass() {
                        return ApplicationInfo.class;
                    }

                    @NonNull @Override public DataSource getDataSource() {
                        // LOCAL marks the data as coming from the device rather than a remote
                        // source, which Glide takes into account when deciding what to cache on
                        // disk.
                        return DataSource.LOCAL;
                    }
                });
    }
}
