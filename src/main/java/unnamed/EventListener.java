/*
 * Single-method callback that receives one EventPayload per onEvent call.
 */
package unnamed;

public interface EventListener {
    void onEvent(final EventPayload payload);
}
