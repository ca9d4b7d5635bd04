package com.valrarel.zfont2.Ads;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Stand-in: no ads SDK can be had here. It follows the app's start like the real one (through
 * MyAppOpenAds_LifecycleAdapter), but has no app-open ad to show.
 */
public class MyAppOpenAds implements LifecycleObserver {
    public final Application application;
    public int starts = 0;

    public MyAppOpenAds(Application application) {
        this.application = application;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        starts++;
    }
}
