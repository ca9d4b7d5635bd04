/*
 * Adapts a one-argument callback to lifecycle changes in one of two modes chosen by eventType.
 */
package unnamed;

public final class LifecycleObserverAdapter implements LifecycleStateObserver {
    public final UnaryFunction callback;
    public final int eventType;

    public LifecycleObserverAdapter(int eventType, UnaryFunction callback) {
        this.eventType = eventType;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        int currentType = this.eventType;
        UnaryFunction currentCallback = this.callback;
        // eventType 0 passes every event through; any other value ignores all events except
        // ON_RESUME, on which it sends a new VisibilityUpdate(false).
        switch (currentType) {
            case 0:
                currentCallback.invoke(event);
                return;
            default:
                if (event == LifecycleEvent.ON_RESUME) {
                    currentCallback.invoke(new VisibilityUpdate(false));
                }
                return;
        }
    }
}
