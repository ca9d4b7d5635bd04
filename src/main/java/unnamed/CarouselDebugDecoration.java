/*
 * Item decoration that, after the RecyclerView draws, draws one debug line for each entry in the
 * keylines list; an empty list draws nothing. Each draw re-reads the stroke width from a dimension
 * resource and sets the paint color. The RecyclerView's layout manager's d0() flag picks the axis,
 * and the line's end points come from the manager's m object.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.valrarel.zfont2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends CanvasDecoration {

   public final List<KeylineItem> keylines;
   public final Paint debugPaint= new Paint();

  public CarouselDebugDecoration() {
    List<KeylineItem> keylines = new ArrayList();
      // Kept as the backing list, so keylines can be added through this field.
      this.keylines = keylines;
      this.debugPaint.setStrokeWidth(5.0f);
         this.debugPaint.setColor(-65281);
  }


  @Override
  public void drawOver(Canvas canvas, RecyclerView recyclerView) {
    // This replaces the 5.0f width set in the constructor on every draw, so the resource value is
    // what appears on screen.
    this.debugPaint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
    for (KeylineItem keyline : this.keylines) {
        int color = Keylines.value;

      // blend between the two debug colors with a fixed ratio of zero
      float ratio = 1.0f - 0.0f;
      // The first color is weighted by 0 and the second by ratio 1, so each channel equals that of
      // -65281 and the paint ends with the same color the constructor set.
      float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * ratio;
        float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * ratio;
        float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * ratio;
        float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * ratio;
      this.debugPaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
      // The layout manager is cast on each use, so a RecyclerView with any other layout manager
      // throws ClassCastException here.
      if (((CarouselLayoutManager)recyclerView.getLayoutManager()).d0()) {
        // When d0() is true the line is vertical at x 0, running from m.o() to m.l(); otherwise it
        // is horizontal at y 0, from m.m() to m.n().
        canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).m.o(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).m.l(), this.debugPaint);
      } else {
        canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).m.m(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).m.n(), 0.0f, this.debugPaint);
      }
    }
  }
}
