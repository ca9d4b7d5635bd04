/*
 * Callback that receives a ValueState together with a success flag.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(ValueState value, boolean success);
}
