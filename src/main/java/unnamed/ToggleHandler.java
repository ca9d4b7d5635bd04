/*
 * Modifier node that reports checked and enabled from its fields and passes every pointer event
 * straight to handler. checked and handler can be reassigned, while enabled is fixed at
 * construction.
 */
package unnamed;

public final class ToggleHandler extends ModifierNode implements ToggleNode {
    public boolean checked;
    public final boolean enabled;
    public CoroutineBody handler;

    public ToggleHandler(boolean checked, boolean enabled, CoroutineBody handler) {
        this.checked = checked;
        this.enabled = enabled;
        this.handler = handler;
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void onPointerEvent(PointerEventData pointerEvent) {
        this.handler.invoke(pointerEvent);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
