/*
 * Keeps an InsetsHolder's IME values in step with window insets while the keyboard animates.
 * applyInsets always updates imeTarget and stores the latest insets, applying them fully only when
 * no animation is running. Between onAnimationStart and onAnimationEnd, onProgress pushes each
 * frame's insets, and onAnimationEnd commits the stored ones. pendingAnimation covers the gap from
 * start to bounds; suspended covers the whole animation.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationListener extends InsetsAnimationCallback implements Runnable, WindowInsetsListener, View.OnAttachStateChangeListener {
    public final InsetsHolder insetsHolder;
    public boolean pendingAnimation;
    public InsetsSnapshot pendingInsets;
    public boolean suspended;

    public InsetsAnimationListener(InsetsHolder insetsHolder) {
        // The super argument is 1 when the holder does not consume insets and 0 when it does.
        super(!insetsHolder.consumes ? 1 : 0);
        this.insetsHolder = insetsHolder;
    }

    @Override
    public final void onAnimationEnd(InsetsAnimation animation) {
        this.pendingAnimation = false;
        this.suspended = false;
        InsetsSnapshot insets = this.pendingInsets;
        // A zero-duration animation, or one with no stored insets, commits nothing, though the
        // stored insets are still cleared below.
        if (animation.animationImpl.getDurationMillis() > 0 && insets != null) {
            // 8 is the IME insets type
            InsetsImpl impl = insets.impl;
            InsetsHolder holder = this.insetsHolder;
            holder.imeSource.update(LayoutUtils.toInsetsValues(impl.getInsets(8)));
            holder.imeTarget.update(LayoutUtils.toInsetsValues(impl.getInsets(8)));
            InsetsHolder.updateInsets(holder, insets);
        }
        this.pendingInsets = null;
    }

    @Override
    public final void onAnimationStart(InsetsAnimation animation) {
        this.pendingAnimation = true;
        this.suspended = true;
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot insets, List animations) {
        InsetsHolder holder = this.insetsHolder;
        InsetsHolder.updateInsets(holder, insets);
        return holder.consumes ? InsetsSnapshot.CONSUMED : insets;
    }

    @Override
    public final SharedHolder onBoundsChanged(InsetsAnimation animation, SharedHolder bounds) {
        this.pendingAnimation = false;
        return bounds;
    }

    @Override
    public final InsetsSnapshot applyInsets(View view, InsetsSnapshot insets) {
        this.pendingInsets = insets;
        InsetsHolder holder = this.insetsHolder;
        InsetsImpl impl = insets.impl;
        holder.imeTarget.update(LayoutUtils.toInsetsValues(impl.getInsets(8)));
        // Insets arriving after start but before bounds are not applied; on API 30 only, run is
        // posted to apply them later if onBoundsChanged has still not come.
        if (this.pendingAnimation) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.suspended) {
            holder.imeSource.update(LayoutUtils.toInsetsValues(impl.getInsets(8)));
            InsetsHolder.updateInsets(holder, insets);
        }
        return holder.consumes ? InsetsSnapshot.CONSUMED : insets;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Asking for a new insets pass makes applyInsets run with the current insets once
        // attached.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Acts only if bounds never arrived after start, then treats the animation as finished
        // with the stored insets.
        if (this.pendingAnimation) {
            this.pendingAnimation = false;
            this.suspended = false;
            InsetsSnapshot insets = this.pendingInsets;
            if (insets != null) {
                InsetsHolder holder = this.insetsHolder;
                holder.imeSource.update(LayoutUtils.toInsetsValues(insets.impl.getInsets(8)));
                InsetsHolder.updateInsets(holder, insets);
                this.pendingInsets = null;
            }
        }
    }
}
