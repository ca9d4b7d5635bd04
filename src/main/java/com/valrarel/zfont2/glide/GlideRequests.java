/*
 * Request manager that hands out GlideRequest builders and keeps its default options as
 * GlideOptions. as creates each builder bound to this manager, its Glide instance and its context.
 * The load overrides cast the superclass results to GlideRequest. setRequestOptions converts plain
 * RequestOptions to GlideOptions before storing them while holding this object's monitor.
 */
package com.valrarel.zfont2.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * An extension of {@link RequestManager} that creates {@link GlideRequest}s and keeps its default
 * options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult @NonNull @Override public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // The casts in the overrides below depend on the superclass creating its builders through
        // this method, so that every builder is a GlideRequest.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @CheckResult @NonNull @Override public GlideRequest ⱗ() {
        return (GlideRequest) super.ⱗ();
    }

    @CheckResult @NonNull @Override public GlideRequest 㹉() {
        return (GlideRequest) super.㹉();
    }

    @CheckResult @NonNull @Override public GlideRequest 㲶(@Nullable Object model) {
        return (GlideRequest) super.㲶(model);
    }

    @CheckResult @NonNull @Override public GlideRequest<Drawable> load(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        // A resource id load yields a GlideRequest for Drawable.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult @NonNull @Override public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // A plain RequestOptions is copied into a new GlideOptions through apply, so the stored
        // defaults always have the GlideOptions type.
        if (!(toSet instanceof GlideOptions)) {
            toSet = new GlideOptions().apply(toSet);
        }
        // The stored options are replaced while holding this manager's monitor, so the field is
        // never written outside the lock.
        synchronized (this) {
            // autoClone is applied to the result before it becomes the manager's default options.
            requestOptions = toSet.ά_2().autoClone();
        }
    }
}
