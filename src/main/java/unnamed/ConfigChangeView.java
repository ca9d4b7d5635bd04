/*
 * A View that forwards every configuration change to its PendingAction by calling run, passing
 * nothing of the new Configuration on.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
    public final PendingAction changeCallback;

    public ConfigChangeView(PendingAction changeCallback, Context context) {
        super(context);
        this.changeCallback = changeCallback;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.changeCallback.run();
    }
}
