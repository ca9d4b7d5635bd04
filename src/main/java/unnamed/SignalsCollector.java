/*
 * Starts a request on the stored signal source when the flag Zb reads true, then hands the result,
 * Throwable.class and SignalsFallback.INSTANCE to zzhcy.f.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcgj;
import com.google.android.gms.internal.ads.zzcsl;
import com.google.android.gms.internal.ads.zzemo;
import com.google.android.gms.internal.ads.zzhcq;
import com.google.android.gms.internal.ads.zzhcy;

import java.util.HashMap;

public final class SignalsCollector implements zzcsl {
	public final zzemo signalSource;

	public SignalsCollector(zzemo signalSource) {
		this.signalSource = signalSource;
	}

	@Override
	public final void a(HashMap map) {
		AdsFlag flag = zzbjg.Zb;
		// The flag value is cast to Boolean, so a flag of another type would throw
		// ClassCastException.
		if ((Boolean) zzba.e.c.a(flag)) {
			zzhcy.f(zzhcq.s(this.signalSource.a(true)), Throwable.class, SignalsFallback.INSTANCE, zzcgj.a);
		}
	}
}
