/*
 * Supplies a value on demand, chosen by kind: kinds 0, 1 and 2 build a switch from a target Class
 * and the shared context, while any other kind wraps the context and a builder's config in a new
 * SwitchState.
 */
package unnamed;

public final class ContextSwitchProvider implements ValueProvider {

    public final Object target;
    public final SwitchContext context;
    public final int kind;

    public ContextSwitchProvider(Object target, SwitchContext context, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Each call builds a new object; target must match the type its kind expects, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0 -> {
                return SwitchHelper.createSwitch((Class<?>) this.target, this.context);
            }
            case 1 -> {
                return SwitchHelper.createSwitch((Class<?>) this.target, this.context);
            }
            case 2 -> {
                return SwitchHelper.createSwitch((Class<?>) this.target, this.context);
            }
            default -> {
                // this.target — holds the SwitchBuilder instance
                SwitchBuilder builder = (SwitchBuilder) this.target;
                SwitchConfig config = (SwitchConfig) builder.config;
                return new SwitchState(this.context, config);
            }
        }
    }
}
