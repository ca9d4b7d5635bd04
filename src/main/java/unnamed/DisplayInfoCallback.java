/*
 * Turns each display-info change into one of two codes: override network types 3, 4 and 5 map to
 * 10, and every other type maps to 5. When kind is 0 the code goes to a NetworkTypeTracker, and
 * for any other kind it goes to the zzes target's c method.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyCallback.DisplayInfoListener;
import android.telephony.TelephonyDisplayInfo;

import com.google.android.gms.internal.ads.zzes;

public final class DisplayInfoCallback extends TelephonyCallback implements DisplayInfoListener {
   public final int kind;
   /**
    * Its cast depends on kind, so a target whose type does not match kind fails with a
    * ClassCastException on the first callback.
    */
   public final Object target;

   public DisplayInfoCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
      int type = this.kind;
      boolean ok;
      Object owner;
      switch (type) {
         case 0:
            owner = this.target;
            type = displayInfo.getOverrideNetworkType();
            if (type == 3 || type == 4 || type == 5) {
               ok = true;
            } else {
               ok = false;
            }

            byte networkType;
            if (!ok) {
               networkType = 5;
            } else {
               networkType = 10;
            }

            NetworkTypeTracker.setNetworkType((NetworkTypeTracker)owner, networkType);
            break;
         default:
            owner = this.target;
            type = displayInfo.getOverrideNetworkType();
            if (type == 3 || type == 4 || type == 5) {
               ok = true;
            } else {
               ok = false;
            }

            byte reportedType;
            if (ok) {
               reportedType = 10;
            } else {
               reportedType = 5;
            }

            ((zzes)owner).c(reportedType);
      }

   }
}
