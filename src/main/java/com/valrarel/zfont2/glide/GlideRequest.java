/*
 * Extends Glide's RequestBuilder so that load, option and listener calls can be chained without
 * losing the GlideRequest type. Each override calls the superclass and casts the result back.
 * GlideRequests.as creates instances, fixing the class of resource each request yields. The casts
 * hold only while the superclass returns this builder or another object of the same class.
 */
package com.valrarel.zfont2.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A {@link RequestBuilder} whose chained calls keep returning {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * All arguments go unchanged to RequestBuilder. transcodeClass fixes the resource type a
     * finished load delivers, for example Drawable.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap> transformation) {
        // Calls the two-argument transform with true, the flag that marks the transformation as
        // required rather than optional.
        return (GlideRequest<TranscodeType>) transform(transformation, true);
    }

    @CheckResult @Override public GlideRequest<TranscodeType> ά_2() {
        return (GlideRequest<TranscodeType>) super.㝱_2();
    }

    @CheckResult @Override public GlideRequest<TranscodeType> 㝱_2() {
        return (GlideRequest<TranscodeType>) super.㝱_2();
    }

    @NonNull @Override
    public GlideRequest<TranscodeType> lock() {
        // Like GlideOptions.lock, sets the inherited isLocked flag on this builder and returns it
        // without calling the superclass.
        isLocked = true;
        return this;
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> load(
            @Nullable @DrawableRes @RawRes Integer resourceId) {
        // Integer resource ids go through the superclass load. The Object and String overloads
        // below call loadGeneric directly instead.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> load(
            @Nullable Object model) {
        // loadGeneric records the model for the request that is started later; the String overload
        // takes the same path.
        return (GlideRequest<TranscodeType>) loadGeneric(model);
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> load(
            @Nullable String string) {
        return (GlideRequest<TranscodeType>) loadGeneric(string);
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> ㆶ(
            @Nullable RequestListener<TranscodeType> listener) {
        // The listener is typed to TranscodeType, so its callbacks receive the same resource class
        // this request produces.
        return (GlideRequest<TranscodeType>) super.ㆶ(listener);
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> apply(
            @NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.Ⱎ_2(requestOptions);
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> Ⱎ_2(
            @NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.Ⱎ_2(requestOptions);
    }

    @CheckResult @NonNull @Override
    public GlideRequest<TranscodeType> transition(
            @NonNull DrawableTransitionOptions transitionOptions) {
        // Takes DrawableTransitionOptions only, so this overload sets how a Drawable result is
        // shown once it is ready.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    //<editor-fold desc="Methods from RequestOptions">
    @CheckResult @NonNull @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
                                                                         @NonNull Y y) {
        // Same typed-option pattern as GlideOptions.set: the option and its value must agree on Y.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> diskCacheStrategy(
            @NonNull DiskCacheStrategy strategy) {
        // The strategy applies to this one request and decides what it writes to the disk cache.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * Fixes the target size in pixels, for example 96 by 96, instead of taking the size from the
     * target view.
     */
    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @CheckResult @NonNull @Override
    public GlideRequest<TranscodeType> 㩎() {
        return (GlideRequest<TranscodeType>) super.㩎();
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> 㯕() {
        return (GlideRequest<TranscodeType>) super.㯕();
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> 㲶() {
        return (GlideRequest<TranscodeType>) super.㲶();
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> decode(
            @NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @CheckResult @NonNull @Override
    public GlideRequest<TranscodeType> เ() {
        return (GlideRequest<TranscodeType>) super.เ();
    }

    @CheckResult @NonNull @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // The strategy decides how this request's decoded image is scaled toward the target size.
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult @NonNull @Override public GlideRequest<TranscodeType> signature(
            @NonNull Key key) {
        // The Key is folded into this request's cache key, so changing it bypasses earlier cached
        // results for the same model.
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @CheckResult @NonNull @Override
    public GlideRequest<TranscodeType> ⶐ() {
        return (GlideRequest<TranscodeType>) super.ⶐ();
    }

    @CheckResult @NonNull @Override
    public GlideRequest<TranscodeType> 䄭() {
        return (GlideRequest<TranscodeType>) super.䄭();
    }

    @CheckResult @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.㝱_2();
    }

    @CheckResult @NonNull @Override
    public GlideRequest<TranscodeType> Ṣ() {
        return (GlideRequest<TranscodeType>) super.Ṣ();
    }

    @CheckResult @NonNull @Override
    public GlideRequest<TranscodeType> ፉ() {
        return (GlideRequest<TranscodeType>) super.ፉ();
    }
    //</editor-fold>
}
