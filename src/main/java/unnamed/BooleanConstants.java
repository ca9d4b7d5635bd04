/*
 * Holds two separate ToggleState instances, both built from Boolean.FALSE in the static
 * initializer.
 */
package unnamed;

public abstract class BooleanConstants {
    public static final ToggleState offState;
    public static final ToggleState offStateAlt;

    static {
        Boolean initialValue;
        offState = new ToggleState(initialValue = Boolean.FALSE);
        offStateAlt = new ToggleState(initialValue);
    }
}
