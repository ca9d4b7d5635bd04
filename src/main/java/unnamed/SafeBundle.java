/*
 * Wraps a clone of the given bundle, so later changes to the caller's bundle don't show here;
 * Bundle.clone copies shallowly.
 */
package unnamed;

import android.os.Bundle;

public final class SafeBundle {
    public final Bundle bundle;

    public static final Options defaultOptions = Options.defaults();

    public SafeBundle() {
        this(new Bundle());
    }

    public SafeBundle(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}
