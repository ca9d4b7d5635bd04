/*
 * Forwards activity lifecycle callbacks as named events to a ResponseHolder and to a background
 * task. Each event carries its callback arguments as a list. The eight framework callbacks first
 * ask ResponseHolder.shouldTrack, passing the owner and the shared activities list, and drop the
 * event when it returns false; the attached and detached callbacks skip that check. logEvent works
 * in a fixed order: it records the formatted name on the owner in the calling thread, then queues
 * a LogEventTask with the unformatted name through TaskRunner.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActivityLifecycleLogger extends LifecycleCallbacksBase {
    /**
     * The list handed to the constructor, kept as that same reference and given to every
     * shouldTrack check.
     */
    public final ArrayList activities;
    public final ResponseHolder owner;

    public ActivityLifecycleLogger(ResponseHolder responseHolder, ArrayList arrayList) {
        this.owner = responseHolder;
        this.activities = arrayList;
    }

    /**
     * The owner's record call gets the formatted name with the flags true and false, while the
     * queued task gets the raw name; both receive the same list instance.
     */
    public final void logEvent(String str, List list) {
        String formatted = TextFormat.format("", "", str);
        ResponseHolder.record(this.owner, formatted, true, false, list);
        TaskRunner.run(new LogEventTask(this, str, list));
    }

    @Override // unnamed.LifecycleCallbacksBase
    public final void onActivityAttached(Activity activity) {
        // Attach and detach events are logged without the shouldTrack filter that the framework
        // callbacks apply.
        logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }

    @Override // unnamed.LifecycleCallbacksBase
    public final void onActivityDetached(Activity activity) {
        logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (ResponseHolder.shouldTrack(this.owner, activity, this.activities)) {
            // The list holds the activity and then the bundle; for a first creation the framework
            // passes a null bundle, which Arrays.asList accepts as an element.
            logEvent(StringFog.decrypt("", ""), Arrays.asList(activity, bundle));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        if (ResponseHolder.shouldTrack(this.owner, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        if (ResponseHolder.shouldTrack(this.owner, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        if (ResponseHolder.shouldTrack(this.owner, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (ResponseHolder.shouldTrack(this.owner, activity, this.activities)) {
            // The state bundle goes along as the second element, as in the created event.
            logEvent(StringFog.decrypt("", ""), Arrays.asList(activity, bundle));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        if (ResponseHolder.shouldTrack(this.owner, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        if (ResponseHolder.shouldTrack(this.owner, activity, this.activities)) {
            logEvent(StringFog.decrypt("", ""), Collections.singletonList(activity));
        }
    }
}
