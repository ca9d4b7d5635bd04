package unnamed;

import android.app.Activity;
import android.view.textclassifier.TextClassifier;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebView;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;

/**
 * Each method wraps a single platform call, which keeps each newer API reference in its own small
 * method.
 */
public abstract class ActivityHelper {
    /**
     * DelegateLastClassLoader searches path before parent, which reverses the usual parent-first
     * lookup.
     */
    public static DelegateLastClassLoader createDelegateClassLoader(String path, ClassLoader parent) {
        return new DelegateLastClassLoader(path, parent);
    }
    public static void doNothingHook() {
    }
    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }
    public static void ignoreSafeBrowsing(SafeBrowsingResponse safeBrowsingResponse) {
    }
    /**
     * TextClassifier.NO_OP turns off text classification for this WebView.
     */
    public static void disableTextClassifier(WebView webView) {
        webView.setTextClassifier(TextClassifier.NO_OP);
    }
    public static void showOverLockScreenAd(InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }
}
