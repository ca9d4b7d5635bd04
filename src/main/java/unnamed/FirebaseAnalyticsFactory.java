/*
 * Builds the analytics component from a component container. It stores the FirebaseAnalytics class
 * on AnalyticsComponent first, then fetches the app, install and settings dependencies from the
 * container and passes them to a new AnalyticsComponent.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsFactory extends LambdaBase implements UnaryFunction {
    public static final FirebaseAnalyticsFactory INSTANCE = new FirebaseAnalyticsFactory();

    public FirebaseAnalyticsFactory() {
        super(1);
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        ComponentContainer componentContainer = (ComponentContainer) obj;
        // Acts as a null check, so a null container throws NullPointerException before the static
        // class field is written.
        componentContainer.getClass();
        AnalyticsComponent.INSTANCE.getClass();
        try {
            // Never taken; keeps the ClassNotFoundException handler below valid.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // A static field, so the class stored here is seen through AnalyticsComponent by every
            // caller once any invocation gets this far.
            AnalyticsComponent.analyticsClass = FirebaseAnalytics.class;
        } catch (ClassNotFoundException unused) {
            return new NoOpAnalytics();
        }
        // Each call builds a fresh component, and the three container lookups run only after the
        // class field is set.
        return new AnalyticsComponent((AppDependency) componentContainer.get(AppDependency.class), (InstallDependency) componentContainer.get(InstallDependency.class), (SettingsDependency) componentContainer.get(SettingsDependency.class));
    }
}
