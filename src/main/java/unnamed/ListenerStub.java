/*
 * Keeps a zzgsw listener and its ListenerFactory, passing a fixed interface descriptor string to
 * the zzgrn superclass constructor; it adds no behavior of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgrn;
import com.google.android.gms.internal.ads.zzgsw;

public final class ListenerStub extends zzgrn {
    public final zzgsw listener;
    public final ListenerFactory listenerHandle;

    public ListenerStub(ListenerFactory listenerFactory, zzgsw listener) {
        super("com.google.android.play.core.lmd.protocol.ILmdOverlayServiceListener");
        this.listenerHandle = listenerFactory;
        this.listener = listener;
    }
}
