/*
 * Wraps a ChartboostDelegate in another delegate instance and exposes the wrapped one through
 * DelegateHolder.getDelegate.
 */
package unnamed;

import com.chartboost.sdk.ChartboostDelegate;

public final class DelegateWrapper extends ChartboostDelegate implements DelegateHolder {
    public final ChartboostDelegate delegate;

    public DelegateWrapper(ChartboostDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object getDelegate() {
        return this.delegate;
    }
}
