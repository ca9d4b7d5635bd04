/*
 * Keeps a process-wide list of listeners and a single ListenerBridge, and schedules work on the
 * default Scheduler through TaskRunner as listeners come and go. Adding a listener submits a task
 * registering the bridge and a task notifying the new listener. Removing the last listener submits
 * a task removing the bridge.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ListenerHub {
    public static ListenerHub instance;
    public final ArrayList items = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    public final ListenerBridge observer;

    static {
        StringFog.decrypt("", "");
    }

    public ListenerHub() {
        ListenerBridge listenerBridge = new ListenerBridge(this);
        this.observer = listenerBridge;
    }

    public final synchronized void removeListener(Listener listener) {
        ArrayList arrayList = this.listeners;
        arrayList.remove(listener);
        // Runs whenever the list is empty after a removal, including when the removed listener was
        // not present.
        if (arrayList.size() == 0) {
            Scheduler defaultScheduler = Scheduler.getDefault();
            ListenerBridge listenerBridge = this.observer;
            defaultScheduler.getClass();
            TaskRunner.submit(new RemoveListenerTask(defaultScheduler, listenerBridge));
        }
    }

    public final void addListener(Listener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
        Scheduler defaultScheduler = Scheduler.getDefault();
        ListenerBridge listenerBridge = this.observer;
        defaultScheduler.getClass();
        // Submitted on every add, not only for the first listener.
        TaskRunner.submit(new RegisterListenerTask(defaultScheduler, listenerBridge));
        TaskRunner.submit(new NotifyListenerTask(this, listener));
    }

    /**
     * Created lazily under the class lock, so concurrent callers share one instance.
     */
    public static synchronized ListenerHub getInstance() {
        ListenerHub obj;
        synchronized (ListenerHub.class) {
            if (instance == null) {
                instance = new ListenerHub();
            }
            obj = instance;
        }
        return obj;
    }
}
