/*
 * Passes the given set to the zzdjn constructor and adds the zzfqb interface, with no further
 * behavior.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdjn;
import com.google.android.gms.internal.ads.zzfqb;

import java.util.Set;

public final class SetWrapper extends zzdjn implements zzfqb {
   public SetWrapper(Set set) {
      super(set);
   }
}
