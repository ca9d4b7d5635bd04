/*
 * Adds sdk_prefetch=true to the Bundle it is given only when built with true; with false it leaves
 * the bundle untouched.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzfdg;

public final class PrefetchFlag implements zzfdg {
   public final boolean prefetch;

   public PrefetchFlag(boolean prefetch) {
      this.prefetch = prefetch;
   }

   @Override
   public final void a(Object obj) {
      Bundle bundle = (Bundle)obj;
      if (this.prefetch) {
         bundle.putBoolean("sdk_prefetch", true);
      }
   }
}
