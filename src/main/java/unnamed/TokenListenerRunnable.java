/*
 * Runnable that passes its token listener to one of two static UnityAds methods: kind 0 calls b,
 * any other kind calls f.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;

public final class TokenListenerRunnable implements Runnable {

        public final int kind;

        public final IUnityAdsTokenListener listener;

        /**
         * The listener comes first and the kind second, the reverse of the field order.
         */
        public TokenListenerRunnable(IUnityAdsTokenListener listener, int param) {
                this.kind = param;
                this.listener = listener;
        }

        @Override
        public final void run() {
                int flag = this.kind;
                IUnityAdsTokenListener listener3 = this.listener;
                switch(flag) {
                        case 0 :
                           UnityAds.b(listener3);
                                return;
                        default :
                                UnityAds.f(listener3);
                }
        }
}
