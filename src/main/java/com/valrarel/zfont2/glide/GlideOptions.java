/*
 * Narrows RequestOptions so that chained option calls keep the GlideOptions type. Most overrides
 * call the superclass method and cast its result. Those casts rely on the superclass returning an
 * object whose runtime class is GlideOptions. GlideRequests depends on this type when it stores
 * its default options.
 */
package com.valrarel.zfont2.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose chained calls keep returning {@link GlideOptions}.
 */
public final class GlideOptions extends RequestOptions {

    @Override @NonNull
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @CheckResult
    @Override public GlideOptions ά_2() {
        return (GlideOptions) super.ά_2();
    }

    @Override @NonNull
    public GlideOptions lock() {
        // Sets the inherited isLocked flag on this same object and returns it, without calling the
        // superclass lock.
        isLocked = true;
        return this;
    }

    @CheckResult @NonNull
    @Override public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
        // apply merges another options object into this one; the cast keeps further chained calls
        // typed as GlideOptions.
        return (GlideOptions) super.apply(o);
    }

    @CheckResult @NonNull
    @Override public <YY> GlideOptions set(@NonNull Option<YY> option, @NonNull YY y) {
        // The YY type parameter ties the value's type to the option's type at compile time, so a
        // mismatched value fails to compile.
        return (GlideOptions) super.set(option, y);
    }

    @CheckResult @NonNull
    @Override public GlideOptions 㩎() {
        return (GlideOptions) super.㩎();
    }

    @CheckResult @NonNull
    @Override public GlideOptions 㯕() {
        return (GlideOptions) super.㯕();
    }

    @CheckResult @NonNull
    @Override public GlideOptions 㲶() {
        return (GlideOptions) super.㲶();
    }

    @CheckResult @NonNull
    @Override public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @CheckResult @NonNull
    @Override public GlideOptions เ() {
        return (GlideOptions) super.เ();
    }

    @CheckResult @NonNull
    @Override public RequestOptions override(int width, int height) {
        // The declared return type is RequestOptions. A caller that wants to keep chaining
        // GlideOptions-only calls after override must therefore cast.
        return (GlideOptions) super.override(width, height);
    }

    @CheckResult @NonNull
    @Override public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        // downsample chooses how a decoded image is scaled toward the requested size.
        return (GlideOptions) super.downsample(strategy);
    }

    @CheckResult @NonNull
    @Override public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The chosen strategy decides which loaded or transformed results Glide writes to its disk
        // cache.
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult @NonNull
    @Override public RequestOptions transform(@NonNull Transformation<Bitmap> t) {
        throw null;
    }

    @CheckResult
    @Override public GlideOptions clone() {
        return (GlideOptions) super.ά_2();
    }

    @CheckResult @NonNull
    @Override public GlideOptions Ṣ() {
        return (GlideOptions) super.Ṣ();
    }

    @CheckResult @NonNull
    @Override public GlideOptions ፉ() {
        return (GlideOptions) super.ፉ();
    }

    @CheckResult @NonNull
    @Override public GlideOptions 䄭() {
        return (GlideOptions) super.䄭();
    }

    @CheckResult @NonNull
    @Override public GlideOptions signature(@NonNull Key key) {
        // The Key becomes part of the cache key, so a different Key forces a fresh load instead of
        // reusing a cached result.
        return (GlideOptions) super.signature(key);
    }

    @CheckResult @NonNull
    @Override public GlideOptions ⶐ() {
        return (GlideOptions) super.ⶐ();
    }
}
