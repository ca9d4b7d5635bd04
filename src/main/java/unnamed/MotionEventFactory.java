/*
 * Builds a MotionEvent by forwarding every argument to the platform's MotionEvent.obtain.
 */
package unnamed;

import android.view.MotionEvent;

public abstract class MotionEventFactory {
   public static final MotionEvent obtain(long downTime, long eventTime, int action, int pointerCount, MotionEvent.PointerProperties[] pointerProperties, MotionEvent.PointerCoords[] pointerCoords, int metaState, int buttonState, float xPrecision, float yPrecision, int deviceId, int edgeFlags, int source, int flags, int classification) {
      // The platform overload also takes a display id between source and flags; it is fixed at 0
      // here, so callers cannot choose it.
      MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, pointerCount, pointerProperties, pointerCoords, metaState, buttonState, xPrecision, yPrecision, deviceId, edgeFlags, source, 0, flags, classification);
      event.getClass();
      return event;
   }
}
