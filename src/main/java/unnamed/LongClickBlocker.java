package unnamed;

import android.view.View;

/** Consumes long clicks, so a display-only view shows no selection or context menu. */
public class LongClickBlocker implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
