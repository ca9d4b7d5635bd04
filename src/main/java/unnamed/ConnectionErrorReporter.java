/*
 * A GmsClientTask whose error report calls the stored callbacks' onReportServiceBinding with a
 * fresh ConnectionResult of status code 16, with no pending resolution and no message.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaba;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionErrorReporter extends GmsClientTask {
    public final BaseGmsClient.ConnectionProgressReportCallbacks reportCallbacks;

    public ConnectionErrorReporter(GmsClientConnection connection, zaba client, BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        super(client);
        this.reportCallbacks = callbacks;
    }

    @Override
    public final void reportConnectionError() {
        this.reportCallbacks.onReportServiceBinding(new ConnectionResult(16, null, null));
    }
}
