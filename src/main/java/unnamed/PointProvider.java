/*
 * Maps an integer index to a PointF; implementations define the index.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {
    PointF pointAt(int i);
}
