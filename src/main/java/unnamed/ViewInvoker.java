/*
 * Calls one of two static Up methods with the held view and the argument, chosen by the index
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import com.inmobi.media.Mj;
import com.inmobi.media.Up;

public final class ViewInvoker implements UnaryFunction {
    public final int index;
    public final View view;

    public ViewInvoker(View view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        View view = this.view;
        // The argument must be an Mj, or the cast throws ClassCastException.
        Mj mj = (Mj) obj;
        // Index 0 calls Up.a; every other index calls Up.b.
        switch (i) {
            case 0:
                return Up.a(view, mj);
            default:
                return Up.b(view, mj);
        }
    }
}
