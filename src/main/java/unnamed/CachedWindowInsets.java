/*
 * Wraps platform WindowInsets and lazily converts three inset kinds (system gesture, mandatory
 * system gesture, tappable element) into InsetValues, computing each at most once per instance on
 * first request. Insetting builds a new wrapper rather than changing this one, and stable insets
 * passed in are ignored.
 */
package unnamed;

import android.view.WindowInsets;

public class CachedWindowInsets extends InsetsImplBase {
    /**
     * Each cache is null until its getter first runs; after that the getter returns the stored
     * object without asking the platform again.
     */
    public InsetValues systemGestureInsetsCache;
    public InsetValues mandatorySystemGestureInsetsCache;
    public InsetValues tappableElementInsetsCache;

    public CachedWindowInsets(InsetsCompatWrapper wrapper, WindowInsets windowInsets) {
        super(wrapper, windowInsets);
        this.systemGestureInsetsCache = null;
        this.mandatorySystemGestureInsetsCache = null;
        this.tappableElementInsetsCache = null;
    }

    @Override // unnamed.InsetsImplBase
    public InsetValues getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsetsCache == null) {
            this.mandatorySystemGestureInsetsCache = InsetValues.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsetsCache;
    }

    @Override // unnamed.InsetsImplBase
    public InsetValues getSystemGestureInsets() {
        if (this.systemGestureInsetsCache == null) {
            this.systemGestureInsetsCache = InsetValues.fromPlatform(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsetsCache;
    }

    @Override // unnamed.InsetsImplBase
    public InsetValues getTappableElementInsets() {
        if (this.tappableElementInsetsCache == null) {
            this.tappableElementInsetsCache = InsetValues.fromPlatform(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsetsCache;
    }

    @Override // unnamed.InsetsImplBase
    public InsetsCompatWrapper inset(int i, int i2, int i3, int i4) {
        // Returns a new wrapper built from the platform's shifted insets; this instance and its
        // caches are left unchanged.
        return InsetsCompatWrapper.wrap(this.platformInsets.inset(i, i2, i3, i4), null);
    }

    @Override // unnamed.InsetsImplBase
    public void applyStableInsets(InsetValues insets) {
    }

    /**
     * Copy constructor that passes the source to the base but resets all three caches, so the copy
     * converts each inset kind on its own first request instead of sharing the source's cached
     * values.
     */
    public CachedWindowInsets(InsetsCompatWrapper wrapper, CachedWindowInsets cachedWindowInsets) {
        super(wrapper, cachedWindowInsets);
        this.systemGestureInsetsCache = null;
        this.mandatorySystemGestureInsetsCache = null;
        this.tappableElementInsetsCache = null;
    }
}
