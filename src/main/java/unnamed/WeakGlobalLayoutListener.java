/*
 * Forwards global layout events to a listener held only through a WeakReference, so this wrapper
 * does not keep that listener alive. addTo registers the wrapper on an observer. Once the listener
 * has been collected, the next event removes the wrapper from the owner view's current observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends AbstractStep implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference listenerRef;

    public WeakGlobalLayoutListener(View owner, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(owner);
        this.listenerRef = new WeakReference(listener);
    }

    public final void addTo(ViewTreeObserver vto) {
        vto.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
    }

    @Override 
    public final void onGlobalLayout() {
        ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) this.listenerRef.get();
        if (listener != null) {
            listener.onGlobalLayout();
            return;
        }
        // The wrapped listener was collected, so detach from the owner's observer.
        View view = (View) ((WeakReference) this.viewRef).get();
        ViewTreeObserver vto = null;
        if (view != null) {
            ViewTreeObserver vto2 = view.getViewTreeObserver();
            // Removing from a dead observer throws IllegalStateException, so only a live one is
            // used. If the view is gone as well, the wrapper stays registered and returns here on
            // later events.
            if (vto2 != null && vto2.isAlive()) {
                vto = vto2;
            }
        }
        if (vto != null) {
            vto.removeOnGlobalLayoutListener(this);
        }
    }
}
