/*
 * A one-method callback that receives a CallbackResult through onEvent.
 */
package unnamed;

public interface ResultCallback {
    void onEvent(CallbackResult result);
}
