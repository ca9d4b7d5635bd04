/*
 * Wires the ApplicationInfo icon path into Glide when it initializes. The first registration is a
 * model loader that passes the ApplicationInfo through as data. The second is a decoder that turns
 * that data into a Drawable. The @GlideModule annotation lets Glide discover this module as the
 * app-wide one.
 */
package com.valrarel.zfont2.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class ApplicationIconModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context,
                                            @NonNull Glide glide,
                                            @NonNull Registry registry) {
        // append places this factory after any loaders already registered for the same model and
        // data types.
        registry
                .append(ApplicationInfo.class, ApplicationInfo.class,
                        new ModelLoaderFactory<ApplicationInfo, ApplicationInfo>() {
                            @NonNull @Override
                            public ModelLoader<ApplicationInfo, ApplicationInfo> build(
                                    @NonNull MultiModelLoaderFactory multiFactory) {
                                // Each build returns a new loader, which holds no state; teardown
                                // therefore has nothing to release.
                                return new ApplicationIconModelLoader();
                            }

                            @Override
                            public void teardown() {
                            }
                        });
        // The decoder keeps the Context given to registerComponents and uses it for every icon it
        // loads.
        registry.append(ApplicationInfo.class, Drawable.class, new ApplicationIconDecoder(context));
    }
}
