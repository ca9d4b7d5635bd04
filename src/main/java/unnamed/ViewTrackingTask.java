/*
 * Reconciles the hub's weakly referenced tracked views with the current list of views and posts a
 * task for each view added or removed. Removals are found first, then missing views are added, and
 * removal tasks are posted last.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;

public final class ViewTrackingTask extends TrackingTask {
    public final ListenerBridge host;
    public final ArrayList views;

    public ViewTrackingTask(ListenerBridge listenerBridge, ArrayList views) {
        this.host = listenerBridge;
        this.views = views;
    }

    @Override // unnamed.TrackingTask
    public final void run() {
        ListenerBridge bridge = this.host;
        ListenerHub hub = bridge.hub;
        Collection trackedRefs = hub.viewRefs;
        Rect rect = ViewGeometry.RECT;
        // Identity-based set, so views match by reference, not by equals.
        Collection currentViews = Collections.newSetFromMap(new IdentityHashMap());
        ArrayList views = this.views;
        currentViews.addAll(views);
        ArrayList removedViews = new ArrayList();
        Iterator it = trackedRefs.iterator();
        while (it.hasNext()) {
            View view = (View) ((WeakReference) it.next()).get();
            if (view != null && currentViews.contains(view)) {
                continue;
            }
            // Drops refs whose view was collected or is no longer listed; only views that are
            // still alive are queued for a removal notice.
            it.remove();
            if (view != null) {
                removedViews.add(view);
            }
        }
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View candidate = (View) views.get(i);
            // Linear search by identity; a view already tracked is skipped, so a view listed twice
            // is added once.
            ArrayList refs = hub.viewRefs;
            int refCount = refs.size();
            int j = 0;
            while (true) {
                if (j < refCount) {
                    View existing = (View) ((WeakReference) refs.get(j)).get();
                    if (existing == candidate) {
                        break;
                    } else {
                        j++;
                    }
                } else {
                    hub.viewRefs.add(new WeakReference(candidate));
                    // Example: tracked A, B and one collected ref, with views B and C: the
                    // collected ref and A are dropped, C is added and posted here, and A's removal
                    // is posted afterwards.
                    TaskRunner.post(new ViewAddedTask(this, candidate));
                    break;
                }
            }
        }
        for (int i = 0; i < removedViews.size(); i++) {
            View removed = (View) removedViews.get(i);
            TaskRunner.post(new ViewRemovedTask(this, removed));
        }
    }

}
