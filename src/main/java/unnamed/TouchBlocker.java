package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch, so a display-only view neither scrolls nor selects. */
public class TouchBlocker implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
