/*
 * Splits a character sequence using a given splitter object and returns an iterator.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguz;

import java.util.Iterator;

public interface SplitterIterable {
    Iterator split(zzguz zzguzVar, CharSequence charSequence);
}
