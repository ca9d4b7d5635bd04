/*
 * Loads an app's icon for Glide: decode asks the package manager for the icon of the given
 * ApplicationInfo and wraps it in a DrawableResource. The wrapper's reported size feeds Glide's
 * memory cache accounting. The Context stored at construction supplies the package manager for
 * every decode. The model loader hands the ApplicationInfo to this class unchanged.
 */
package com.valrarel.zfont2.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

class ApplicationIconDecoder implements ResourceDecoder<ApplicationInfo, Drawable> {
    private final Context context;

    /**
     * Accepts every ApplicationInfo whatever the options, so Glide always tries this decoder for
     * that source type.
     */
    @Override public boolean handles(@NonNull ApplicationInfo source, @NonNull Options options) {
        return true;
    }

    ApplicationIconDecoder(Context context) {
        this.context = context;
    }

    @Nullable @Override public Resource<Drawable> decode(ApplicationInfo source, int width, int height,
                                                         @NonNull Options options) {
        // Width and height are not used; the icon comes back at whatever size loadIcon produces.
        final Drawable drawable = source.loadIcon(context.getPackageManager());
        return new DrawableResource<Drawable>(drawable) {
            @NonNull @Override public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            // A bitmap-backed icon reports its bitmap's byte count; for example, a 96×96 ARGB_8888
            // bitmap counts as 96*96*4 = 36864 bytes. Any other drawable reports 1, so it barely
            // touches the cache budget.
            @Override public int getSize() {
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    return com.bumptech.glide.util.Util.getBitmapByteSize(bitmap);
                } else {
                    return 1;
                }
            }

            @Override public void recycle() {
                // Nothing to release.
            }
        };
    }
}
