/*
 * Hands a name, a class and an int straight to the zzhnc constructor and adds zzhfk, with no
 * behaviour of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfk;
import com.google.android.gms.internal.ads.zzhnc;

public final class EnumTypeDescriptor extends zzhnc implements zzhfk {
    public EnumTypeDescriptor(String str, Class cls, int i) {
        super(str, cls, i);
    }
}
