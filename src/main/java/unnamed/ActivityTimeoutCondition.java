/*
 * Decides whether something should stay on screen. It combines the readiness flag in the billing
 * view model's UI state with a minimum display time, measured from a start timestamp given at
 * construction.
 */
package unnamed;

import com.zalrirel.zfontcompose.MainActivity;

public final class ActivityTimeoutCondition implements TimeoutCondition {
    public final long startTime;
    public final MainActivity activity;
    public final long timeoutMillis;

    public ActivityTimeoutCondition(long j, MainActivity mainActivity, long j2) {
        this.startTime = j;
        this.activity = mainActivity;
        this.timeoutMillis = j2;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        int i = MainActivity.instanceCount;
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        // Stays true until the state is ready and the timeout has also passed. For example, with
        // start 1000 and timeout 500, the result is true at 1300 even when ready, and false at
        // 1600 once ready.
        return !((UiState) ((BillingViewModel) this.activity.viewModel.getValue()).uiStateFlow.state.getValue()).ready || currentTimeMillis < this.timeoutMillis;
    }
}
