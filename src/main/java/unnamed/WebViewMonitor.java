/*
 * Watches one WebView by wrapping its WebViewClient so page events reach this monitor, which
 * passes each event on to its registered listeners. The constructor keeps the view in a holder,
 * installs the wrapping client, then installs WebViewAccess on the view. Each event handler
 * iterates a copy of the listener set, so listeners may add or remove themselves during dispatch.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class WebViewMonitor implements WebViewEventListener {
    /**
     * May hold one null entry; the handlers skip it.
     */
    public final HashSet listeners = new HashSet();
    public final WebViewHolder holder;
    public final String tag;
    /**
     * Keys are held weakly, so an entry goes once its key is no longer referenced elsewhere.
     */
    public static final WeakHashMap instances;

    static {
        StringFog.decrypt("", "");
        instances = new WeakHashMap<>();
    }

    public WebViewMonitor(WebView webView, String tag) {
        this.tag = tag;
        this.holder = new WebViewHolder(webView);
        attachClient();
        new WebViewMonitorTask(this);
        // If the holder yields no view, installation is skipped.
        WebView currentView = (WebView) this.holder.webViewRef.get();
        if (currentView == null) {
            return;
        }
        try {
            WebViewAccess.install(currentView);
        } catch (Exception e) {
            SdkLog.logException(WebViewHolder.TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, boolean z) {
        // Copying first avoids ConcurrentModificationException when a listener changes the set
        // during its callback; listeners added mid-dispatch are not called for this event.
        HashSet snapshot = new HashSet(this.listeners);
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            WebViewEventListener listener = (WebViewEventListener) it.next();
            if (listener != null) {
                listener.onPageStarted(webView, url, z);
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView) {
        HashSet snapshot = new HashSet(this.listeners);
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            WebViewEventListener listener = (WebViewEventListener) it.next();
            if (listener != null) {
                listener.onPageFinished(webView);
            }
        }
    }

    @Override
    public final void onReceivedError(WebView webView, String first, String second) {
        HashSet snapshot = new HashSet(this.listeners);
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            WebViewEventListener listener = (WebViewEventListener) it.next();
            if (listener != null) {
                listener.onReceivedError(webView, first, second);
            }
        }
    }

    @Override
    public final void onUrlChanged(WebView webView, String url) {
        HashSet snapshot = new HashSet(this.listeners);
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            WebViewEventListener listener = (WebViewEventListener) it.next();
            if (listener != null) {
                listener.onUrlChanged(webView, url);
            }
        }
    }

    public final void attachClient() {
        WebViewCallbackBridge bridge = new WebViewCallbackBridge(this);
        WebViewHolder webViewHolder = this.holder;
        WebView webView = (WebView) webViewHolder.webViewRef.get();
        if (webView != null) {
            try {
                // The existing client is wrapped rather than dropped, with the bridge receiving
                // events; the holder keeps a weak reference to the wrapper.
                WebViewClient webViewClient = WebViewAccess.getWebViewClient(webView);
                WrappingWebViewClient wrapped = new WrappingWebViewClient(webViewClient, bridge);
                webViewHolder.clientRef = new WeakReference(wrapped);
                webView.setWebViewClient(wrapped);
                webViewHolder.attached = true;
                return;
            } catch (Exception e) {
                SdkLog.logException(WebViewHolder.TAG, StringFog.decrypt("", ""), e, false);
            }
        }
        // Reached when the view is gone or wrapping threw; attached is false in both cases.
        webViewHolder.attached = false;
    }
}
