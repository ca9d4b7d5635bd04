/*
 * On each layout, excludes the whole view area, from the origin to width by height, from system
 * gestures.
 */
package unnamed;

import android.graphics.Rect;

public class GestureExclusionProvider extends AppUtilityHelper {
   @Override
   public final void onLayout(GestureView state, int width, int height) {
      state.setSystemGestureExclusionRects(CollectionUtils.listOf(new Rect[]{new Rect(0, 0, width, height)}));
   }

   public GestureExclusionProvider(int value) {
      super(value);
   }
}
