package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.valrarel.zfont2.ui.MainActivity;

import java.util.Arrays;

/**
 * Shows the bottom navigation on the top-level destinations only.
 */
public class DestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;
    public final Integer[] topLevelIds;

    public DestinationListener(MainActivity activity, Integer[] topLevelIds) {
        this.activity = activity;
        this.topLevelIds = topLevelIds;
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        boolean topLevel = Arrays.asList(topLevelIds).contains(destination.getId());
        activity.bottomNav.setVisibility(topLevel ? View.VISIBLE : View.GONE);
    }
}
