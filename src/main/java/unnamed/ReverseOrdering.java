/*
 * Comparator that reverses the ordering held in zzabc.k by swapping the two arguments, so an
 * element ranked first there ranks last here.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzgzg;

import java.io.Serializable;

public final class ReverseOrdering extends zzgzg implements Serializable {
    public ReverseOrdering() {
        super(0);
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return zzabc.k.compare(o2, o);
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof ReverseOrdering && zzabc.k.equals(zzabc.k));
    }

    @Override
    public final int hashCode() {
        return -zzabc.k.hashCode();
    }

    @Override
    public final String toString() {
        return zzabc.k.toString() + ".reverse()";
    }
}
