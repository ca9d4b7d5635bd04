/*
 * Composable helpers that keep objects in the composer's slot table, along with a set of fixed
 * sizes and a zero padding. Each remember function reads the next slot, creates and stores a value
 * when the slot holds the EMPTY sentinel, and rebuilds its modifier only when one of its inputs
 * changed. The slots are read in the same order on every pass, which these lookups depend on.
 * rememberCachedShape caches its result on the theme's text style holder instead of in a slot.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ComposeHelpers {
    public static final Padding ZERO_PADDING = new Padding(0.0f, 0.0f, 0.0f, 0.0f);
    public static final float smallSize = 64.0f;
    public static final float mediumSize = 64.0f;
    public static final float largeSize = 112.0f;
    public static final float extraLargeSize = 136.0f;
    public static final float compactSize = 64.0f;
    public static final float wideSize = 120.0f;

    public static final SizedBoxModifier rememberSizedBox(Modifier modifier, ComposerState composer, int i) {
        // When bit 0 of the mask is set, the caller's modifier is replaced with one obtained from
        // ModifierFactory.remember.
        if ((i & 1) != 0) {
            modifier = ModifierFactory.remember(composer);
        }
        Object objNextSlot = composer.nextSlot();
        // The EMPTY sentinel marks a slot being filled for the first time, so the SlotHolder is
        // created once and reused on later passes.
        if (objNextSlot == ComposeRuntimeHolder.EMPTY) {
            objNextSlot = new SlotHolder(9);
            composer.updateValue(objNextSlot);
        }
        ComposableAction slotHolder = (ComposableAction) objNextSlot;
        AnimatedTarget animatedTargetRememberAnimatedTarget = Transitions.rememberAnimatedTarget(3, composer);
        Density density = Densities.remember(composer);
        // The non-short-circuit | runs all four changed() calls on every pass, so the composer
        // sees the same sequence of calls whichever input changed first.
        boolean zChanged = composer.changed(modifier) | composer.changed(slotHolder) | composer.changed(animatedTargetRememberAnimatedTarget) | composer.changed(density);
        Object objNextSlot2 = composer.nextSlot();
        // A new SizedBoxModifier is built on the first pass or when any tracked input changed;
        // otherwise the stored instance is returned.
        if (zChanged || objNextSlot2 == ComposeRuntimeHolder.EMPTY) {
            objNextSlot2 = new SizedBoxModifier(modifier, animatedTargetRememberAnimatedTarget, density, slotHolder);
            composer.updateValue(objNextSlot2);
        }
        SizedBoxModifier sizedBoxModifier = (SizedBoxModifier) objNextSlot2;
        return sizedBoxModifier;
    }

    /**
     * Builds a new value on every call from the current top and bottom insets, without using a
     * slot.
     */
    public static final DefaultColors rememberDefaultColors(ComposerState composer) {
        WeakHashMap weakHashMap = WeakMaps.cache;
        ValueElement valueElement = WindowInsetsHolder.current(composer).top;
        ValueElement valueElement2 = WindowInsetsHolder.current(composer).bottom;
        return new DefaultColors(new InsetsPair(valueElement, valueElement2), 31);
    }

    public static final PaddedBoxModifier rememberPaddedBox(Modifier modifier, ComposerState composer, int i) {
        if ((i & 1) != 0) {
            modifier = ModifierFactory.remember(composer);
        }
        Object objNextSlot = composer.nextSlot();
        if (objNextSlot == ComposeRuntimeHolder.EMPTY) {
            objNextSlot = new SlotHolder(9);
            composer.updateValue(objNextSlot);
        }
        ComposableAction slotHolder = (ComposableAction) objNextSlot;
        boolean zChanged = composer.changed(modifier) | composer.changed(slotHolder);
        Object objNextSlot2 = composer.nextSlot();
        if (zChanged || objNextSlot2 == ComposeRuntimeHolder.EMPTY) {
            objNextSlot2 = new PaddedBoxModifier(modifier, slotHolder);
            composer.updateValue(objNextSlot2);
        }
        PaddedBoxModifier paddedBoxModifier = (PaddedBoxModifier) objNextSlot2;
        return paddedBoxModifier;
    }

    public static final CachedShape rememberCachedShape(ComposerState composer) {
        TextStyleHolder textStyleHolderC = ((ThemeProvider) composer.consume(ProviderKey.KEY)).holder;
        CachedShape cachedShape = textStyleHolderC.cachedShape;
        // The shape is built from the holder's theme values on the first request and stored on
        // that holder, so later calls return the same instance.
        if (cachedShape != null) {
            return cachedShape;
        }
        CachedShape cachedShape2 = new CachedShape(ThemeValues.get(textStyleHolderC, 34), ThemeValues.get(textStyleHolderC, 36), ThemeValues.get(textStyleHolderC, 17), ThemeValues.get(textStyleHolderC, 17), ThemeValues.get(textStyleHolderC, 18), ThemeValues.get(textStyleHolderC, 18));
        textStyleHolderC.cachedShape = cachedShape2;
        return cachedShape2;
    }
}
