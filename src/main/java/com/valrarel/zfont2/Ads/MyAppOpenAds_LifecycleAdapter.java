/*
 * Forwards lifecycle events from a LifecycleOwner to one MyAppOpenAds instance and calls its
 * onStart only when an ON_START event arrives.
 */
package com.valrarel.zfont2.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyAppOpenAds_LifecycleAdapter implements GeneratedAdapter {
    public final MyAppOpenAds appOpenAds;

    public MyAppOpenAds_LifecycleAdapter(MyAppOpenAds appOpenAds) {
        this.appOpenAds = appOpenAds;
    }
    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger logger) {
        boolean z2 = logger != null;
        // When z is true the call returns at once, so onStart can run only from a dispatch where z
        // is false.
        if (z) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, approveCall decides whether onStart may run. Without one it
            // always runs.
            if (!z2 || logger.approveCall("onStart", 1)) {
                this.appOpenAds.onStart();
            }
        }
    }
}
