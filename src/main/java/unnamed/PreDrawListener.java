/*
 * Cancels each draw pass of a view while a KeepVisibleCondition says to keep visible, then
 * unregisters itself and lets drawing go ahead.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final SharedHolder owner;
    public final View view;

    public PreDrawListener(SharedHolder owner, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        int currentMode = this.mode;
        View targetView = this.view;
        SharedHolder holder = this.owner;
        // Mode 0 reads holder.condition; any other mode casts holder to ConditionHolder and reads
        // splashCondition instead.
        switch (currentMode) {
            case 0:
                if (((KeepVisibleCondition) holder.condition).shouldKeepVisible()) {
                    // Returning false cancels this frame's draw, so the check repeats on the next
                    // pre-draw pass.
                    return false;
                }
                targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                if (((KeepVisibleCondition) ((ConditionHolder) holder).splashCondition).shouldKeepVisible()) {
                    return false;
                }
                targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
        }
    }
}
