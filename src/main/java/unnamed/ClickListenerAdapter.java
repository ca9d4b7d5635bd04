/*
 * Click listener that forwards each click, with the clicked view, to one of six static handlers
 * chosen by the kind code given at construction. The target object must have the type the chosen
 * handler casts it to, or onClick throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.inmobi.media.Ao;
import com.inmobi.media.Bo;
import com.inmobi.media.Z3;
import com.vungle.ads.NativeAd;

public  final class ClickListenerAdapter implements View.OnClickListener {
    public final int kind;
    public final Object target;
   public ClickListenerAdapter(Object o, int kind)
   {
       this.kind = kind;
       target=o;
   }
    @Override
    public void onClick(View view) {

        switch (kind)
        {
            case 0:
                  Ao.a((Bo)target, view);
                 break;
            case 1:
                   NativeAd.a((NativeAd)target,view);
                 break;
            case 2:
                  Z3.a((Z3)target, view);
                 break;
            case 3:
                  com.vungle.ads.internal.ui.view.k.a((com.vungle.ads.internal.n1)target,view);
                 break;
            case 4:
                com.inmobi.media.l4.a((com.inmobi.media.l4)target,view);
                 break;
            // Any kind outside 0 to 4 lands here, so an unknown code is not rejected but handled
            // as this last target type.
            default:
                com.vungle.ads.internal.ui.view.m.a((com.vungle.ads.internal.ui.view.m)target,view);

        }

    }
}
