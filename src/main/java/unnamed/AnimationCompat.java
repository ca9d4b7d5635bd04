/*
 * Picks an animation implementation by API level: from API 30 it wraps a platform animation, and
 * below that it uses a legacy one.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationCompat {
   public AnimationImpl impl;

   public AnimationCompat(int n, Interpolator interpolator, long n1) {
      if (Build.VERSION.SDK_INT >= 30) {
         this.impl = new PlatformAnimationImpl(PlatformCompat.createAnimation(n, interpolator, n1));
      } else {
         this.impl = new LegacyAnimationImpl(n, interpolator, n1);
      }
   }
}
