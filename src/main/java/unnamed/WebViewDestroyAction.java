/*
 * Closes down an in-app message WebView when invoked. The view is removed from its parent
 * ViewGroup, its loading stops, its child views are removed, and it is destroyed. Any
 * RuntimeException is logged as a warning rather than thrown, and the action still returns Unit.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class WebViewDestroyAction extends ArityLambda implements ComposableAction {
    public final MessageWebView webView;

    public WebViewDestroyAction(MessageWebView webView) {
        super(0);
        this.webView = webView;
    }

    @Override
    public final Object invoke() {
        MessageWebView webView = this.webView;
        try {
            ViewParent viewParent = webView.getParent();
            ViewGroup viewGroup = null;
            // A parent that is not a ViewGroup is skipped, and teardown still continues.
            if (viewParent instanceof ViewGroup) {
                viewGroup = (ViewGroup) viewParent;
            }
            if (viewGroup != null) {
                // The view is detached before destroy so its parent no longer holds a destroyed
                // child.
                viewGroup.removeView(webView);
            }
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        } catch (RuntimeException e) {
            Logging.log(LogLevel.WARN, "Error destroying IAM WebView", e);
        }
        return Unit.INSTANCE;
    }
}
