/*
 * Runs an action once, on the first draw of a view. The first onDraw clears the stored view,
 * registers a GlobalLayoutListener on it and posts the action to the front of the main-thread
 * queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
   public final Handler mainHandler;
   public final AtomicReference viewRef;
   public final FirstDrawAction action;

   public FirstDrawListener(View view, FirstDrawAction action) {
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.viewRef = new AtomicReference(view);
      this.action = action;
   }

   @Override
   public final void onDraw() {
      // getAndSet(null) makes every later onDraw a no-op, even when two calls race.
      View view = (View)this.viewRef.getAndSet((View)null);
      if (view == null) {
      } else {
         view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
         this.mainHandler.postAtFrontOfQueue(this.action);
      }

   }
}
