/*
 * Holds every argument of one TextComposables.render call so the call can be repeated later with a
 * composer passed in. invoke casts its two arguments, runs both flag words through
 * ChangedFlags.update, and calls render again with the stored values; it always returns Unit.a.
 */
package unnamed;

public final class ContentLambda2 implements BinaryAction {
    public final TextContent text;
    public final long packedColor;
    public final TextStyleSpec style;
    public final ComposableLambda shadow;
    public final int overflow;
    public final BinaryAction onTextLayout;
    public final ComposableAction textDecoration;
    public final float alpha;
    public final int flags;
    public final int changed;

    public ContentLambda2(TextContent text, long packedColor, TextStyleSpec style, ComposableLambda shadow, int overflow, BinaryAction onTextLayout, ComposableAction textDecoration, float alpha, int flags, int changed) {
        this.text = text;
        this.packedColor = packedColor;
        this.style = style;
        this.shadow = shadow;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.textDecoration = textDecoration;
        this.alpha = alpha;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final ComposerState composer = (ComposerState) composerObject;
        final Integer changedValue = (Integer) changedObject;
        // The Integer argument is only checked for null (getClass throws NullPointerException on
        // null); its value never reaches render.
        changedValue.getClass();
        // Bit 0x1 is forced on in the flags word before ChangedFlags.update, while the changed
        // word goes through update unmodified.
        int updatedFlags = ChangedFlags.update(this.flags | 0x1);
        int updatedChanged = ChangedFlags.update(this.changed);
        TextComposables.render(this.text, this.packedColor, this.style, this.shadow, this.overflow, this.onTextLayout, this.textDecoration, this.alpha, composer, updatedFlags, updatedChanged);
        return Unit.a;
    }
}
