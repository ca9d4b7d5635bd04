/*
 * Full-screen content callback that forwards two events to a mediation interstitial listener, c()
 * to listener.l() and f() to listener.i(). The adapter passed to the constructor is not kept.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialCallbackAdapter extends FullScreenContentCallback {

   public final MediationInterstitialListener listener;


  public InterstitialCallbackAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
    this.listener = listener;
  }

  @Override
  public void c() {
    listener.l();
  }

  @Override
  public void f() {
    this.listener.i();
  }

}
