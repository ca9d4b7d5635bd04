/*
 * Shared constant state for FocusRingDrawable: it holds the drawable's styling values and creates
 * new drawables from them. The copy constructor first sets every field to an unset marker
 * (Integer.MIN_VALUE for ints, NaN for floats, null for references). When given another state, it
 * copies each value across, builds new bounds and state-set arrays, and rebuilds state-list shape
 * specs. newDrawable passes this state, with or without Resources, to the FocusRingDrawable
 * constructor, and getChangingConfigurations merges the wrapped state's flags with its own.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public int changingFlags;
    public boolean hasAlpha;
    public int minWidth;
    public boolean hasBorder;
    public int elevation;
    public int startX;
    public int startY;
    public int endX;
    public float strokeWidth;
    public int strokeColor;
    public float cornerRadius;
    public int cornerColor;
    public float padding;
    public int paddingColor;
    public float scale;
    public int scaleColor;
    public float alphaScale;
    public int alphaColor;
    public ShapeAppearanceSpec shapeAppearance;
    public int shapeLeft;
    public int shapeTop;
    public Drawable.ConstantState constantState;
    public Rect bounds;
    public int[] stateSet;

    public FocusRingState(FocusRingState other) {
        // Integer.MIN_VALUE and NaN stand for "not set" and differ from any real zero, so a fresh
        // state with no source keeps every styling value unset.
        this.changingFlags = 0;
        this.hasAlpha = false;
        this.minWidth = Integer.MIN_VALUE;
        this.hasBorder = false;
        this.elevation = Integer.MIN_VALUE;
        this.startX = Integer.MIN_VALUE;
        this.startY = Integer.MIN_VALUE;
        this.endX = Integer.MIN_VALUE;
        this.strokeWidth = Float.NaN;
        this.strokeColor = Integer.MIN_VALUE;
        this.cornerRadius = Float.NaN;
        this.cornerColor = Integer.MIN_VALUE;
        this.padding = Float.NaN;
        this.paddingColor = Integer.MIN_VALUE;
        this.scale = Float.NaN;
        this.scaleColor = Integer.MIN_VALUE;
        this.alphaScale = Float.NaN;
        this.alphaColor = Integer.MIN_VALUE;
        this.shapeAppearance = null;
        this.shapeLeft = Integer.MIN_VALUE;
        this.shapeTop = Integer.MIN_VALUE;
        this.bounds = null;
        // Starts from the shared FocusRingDrawable.p array; it is replaced by a private copy only
        // when another state is given.
        this.stateSet = FocusRingDrawable.p;
        if (other != null) {
            // constantState is shared by reference and stays null when other is null;
            // getChangingConfigurations handles that null.
            this.constantState = other.constantState;
            this.changingFlags = other.changingFlags;
            this.hasAlpha = other.hasAlpha;
            this.minWidth = other.minWidth;
            this.hasBorder = other.hasBorder;
            this.elevation = other.elevation;
            this.startX = other.startX;
            this.startY = other.startY;
            this.endX = other.endX;
            this.strokeWidth = other.strokeWidth;
            this.strokeColor = other.strokeColor;
            this.cornerRadius = other.cornerRadius;
            this.cornerColor = other.cornerColor;
            this.padding = other.padding;
            this.paddingColor = other.paddingColor;
            this.scale = other.scale;
            this.scaleColor = other.scaleColor;
            this.alphaScale = other.alphaScale;
            this.alphaColor = other.alphaColor;
            this.shapeLeft = other.shapeLeft;
            this.shapeTop = other.shapeTop;
            ShapeAppearanceSpec spec = other.shapeAppearance;
            // Each kind of shape spec is handled separately. A provider is rebuilt through
            // h().d(), a state list gets new arrays, and any other value, including null, is
            // shared as is.
            if (spec instanceof ShapeAppearanceProvider) {
                this.shapeAppearance = ((ShapeAppearanceProvider) spec).h().d();
            } else if (spec instanceof StateListShapeSpec) {
                StateListShapeSpec listSpec = (StateListShapeSpec) spec;
                StateListBuilder builder = new StateListBuilder();
                int count = listSpec.count;
                builder.count = count;
                builder.defaultSpec = listSpec.defaultSpec;
                // The new arrays take the full length of the source arrays, but only the first
                // count entries are copied; any remaining slots stay null.
                builder.stateSets = new int[listSpec.stateSets.length][];
                builder.specs = new ShapeAppearanceProvider[listSpec.specs.length];
                System.arraycopy(listSpec.stateSets, 0, builder.stateSets, 0, count);
                System.arraycopy(listSpec.specs, 0, builder.specs, 0, builder.count);
                // A count of 0 yields a null spec rather than an empty StateListShapeSpec.
                this.shapeAppearance = builder.count != 0 ? new StateListShapeSpec(builder) : null;
            } else {
                this.shapeAppearance = spec;
            }
            // Copies the Rect so that later changes to either state's bounds leave the other
            // unchanged.
            if (other.bounds != null) {
                this.bounds = new Rect(other.bounds);
            }
            int[] otherStateSet = other.stateSet;
            // other.stateSet must be non-null here or copyOf throws; the copy keeps the two
            // states' arrays independent.
            this.stateSet = Arrays.copyOf(otherStateSet, otherStateSet.length);
        }
    }

    @Override
    public final Drawable newDrawable() {
        return new FocusRingDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources);
    }

    @Override
    public final int getChangingConfigurations() {
        // The wrapped state's flags, if any, are OR-ed with changingFlags. For example, 0x1 from
        // the wrapped state and 0x4 here give 0x5.
        int changing = 0;
        Drawable.ConstantState constantState = this.constantState;
        if (constantState != null) {
            changing = constantState.getChangingConfigurations();
        }
        return changing | this.changingFlags;
    }
}
