/*
 * Fans each web event out to two callback objects. The delegate is called directly on the calling
 * thread, then a task carrying the same arguments for the handler is passed to TaskRunner.post.
 * Every event method follows this order, so the delegate has already run before the handler's task
 * is created. The two callbacks share nothing here beyond the arguments passed to both.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ForwardingWebListener extends WebEventListener {
    public final WebEventCallbacks delegate;
    public final WebEventCallbacks handler;

    public ForwardingWebListener(WebEventCallbacks delegate, WebEventCallbacks handler) {
        super(27);
        this.delegate = delegate;
        this.handler = handler;
    }

    @Override
    public final void handleLoad(JSONObject json, WebView webView, Activity activity) {
        this.delegate.handleLoad(json, webView, activity);
        TaskRunner.post(new LoadTask(this.handler, json, webView, activity));
    }

    @Override
    public final void handleShow(JSONObject json, WebView webView, Activity activity) {
        this.delegate.handleShow(json, webView, activity);
        TaskRunner.post(new ShowTask(this.handler, json, webView, activity));
    }

    @Override
    public final void handleRequest(JSONObject json, WebView webView, WebRequest request, Activity activity) {
        this.delegate.handleRequest(json, webView, request, activity);
        TaskRunner.post(new RequestTask(this.handler, json, webView, request, activity));
    }

    @Override
    public final void handleClick(JSONObject json, WebView webView, Activity activity) {
        this.delegate.handleClick(json, webView, activity);
        TaskRunner.post(new ClickTask(this.handler, json, webView, activity));
    }

    @Override
    public final void handleHide(JSONObject json, WebView webView, Activity activity) {
        this.delegate.handleHide(json, webView, activity);
        TaskRunner.post(new HideTask(this.handler, json, webView, activity));
    }

    @Override
    public final void handleResult(JSONObject json, WebView webView, Object obj, Activity activity) {
        this.delegate.handleResult(json, webView, obj, activity);
        // The Object argument is cast to WebResult only after the delegate has run, so a value of
        // another type throws ClassCastException with the delegate's effects already done and no
        // handler task posted.
        TaskRunner.post(new ResultTask(this.handler, json, webView, (WebResult) obj, activity));
    }

    @Override
    public final void handleError(JSONObject json, WebView webView, Activity activity) {
        this.delegate.handleError(json, webView, activity);
        TaskRunner.post(new ErrorTask(this.handler, json, webView, activity));
    }

    @Override
    public final void handleResponse(JSONObject json, WebView webView, Object obj, Activity activity) {
        this.delegate.handleResponse(json, webView, obj, activity);
        // Same cast as in handleResult; the delegate receives the uncast Object.
        TaskRunner.post(new ResponseTask(this.handler, json, webView, (WebResult) obj, activity));
    }
}
