/*
 * Reruns one of nine composable functions, picked by $$delegatingTo, with the captured block and
 * composable and with the composer passed in. Selectors 0 to 7 each map to one function, and any
 * other value goes to wrapContent. The second argument is cast to Integer and unboxed, so a
 * non-Integer throws ClassCastException, but its value is not used. Every branch sets bit 1 in the
 * captured changed flags, passes them through updateFlags, and returns Unit.INSTANCE.
 */
package unnamed;

public final class SwitchingBinaryTask implements BinaryAction {
    public final int $$delegatingTo;
    public final ComposableAction $block;
    /**
     * Changed flags captured at creation. Each call passes them with the lowest bit set, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int $$changed;
    public final UnaryFunction $composable;

    /**
     * The parameter order differs from the field order: i is the changed flags and i2 is the
     * selector.
     */
    public SwitchingBinaryTask(ComposableAction composableAction, UnaryFunction unaryFunction, int i, int i2) {
        this.$$delegatingTo = i2;
        this.$block = composableAction;
        this.$composable = unaryFunction;
        this.$$changed = i;
    }

    @Override // unnamed.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        ComposerState composer = (ComposerState) obj;
        ((Integer) obj2).intValue();
        switch (this.$$delegatingTo) {
            case 0:
                SelectionControlsKt.controls(this.$block, this.$composable, composer, ChangedFlagsKt.updateFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                TextFieldComponents.textField(this.$block, this.$composable, composer, ChangedFlagsKt.updateFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                ContextUtils.showContent(this.$block, this.$composable, composer, ChangedFlagsKt.updateFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                ButtonComponents.button(this.$block, this.$composable, composer, ChangedFlagsKt.updateFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                ContextUtils.showScope(this.$block, this.$composable, composer, ChangedFlagsKt.updateFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                ContextUtils.showLayout(this.$block, this.$composable, composer, ChangedFlagsKt.updateFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                ContextUtils.showHost(this.$block, this.$composable, composer, ChangedFlagsKt.updateFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                CardComponents.card(this.$block, this.$composable, composer, ChangedFlagsKt.updateFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Selectors of 8 and above, and negative ones, all end up here.
            default:
                ComposeHelpers2.wrapContent(this.$block, this.$composable, composer, ChangedFlagsKt.updateFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
