/*
 * Plain mutable record of two flags and one value, with no logic.
 */
package unnamed;

public final class StateHolder {
    public boolean pending;
    public boolean handled;
    public ej5 value;
}
