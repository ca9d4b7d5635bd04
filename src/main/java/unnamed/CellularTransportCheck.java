package unnamed;

import android.net.NetworkCapabilities;

public class CellularTransportCheck {
    public static boolean hasCellularTransport(NetworkCapabilities capabilities) {
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }
}
