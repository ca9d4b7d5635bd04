/*
 * Serves three file-service providers from one ServiceConnection, chosen by providerType: 0 is
 * ShizukuServiceProvider, 1 is SuFileServiceProvider and any other value is ZFileServiceProvider.
 * On connect it converts the binder with FileServiceStub.asInterface and stores the result in that
 * provider's static field. It then passes the result to the provider's callback if one is set, and
 * calls clearPending. On disconnect each branch logs under its own tag and calls clearPending, but
 * the branches reset different state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public final class ProviderServiceConnection implements ServiceConnection {
    public final int providerType;

    public ProviderServiceConnection(int providerType) {
        this.providerType = providerType;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.providerType) {
            case 0:
                Log.d("ShizukuServiceProvider", "onServiceConnected");
                Job job = ShizukuServiceProvider.serviceJob;
                // The field is assigned before the callback runs, so the callback and later
                // readers see the same interface.
                ShizukuServiceProvider.shizukuService = FileServiceStub.asInterface(service);
                UnaryFunction pending = ShizukuServiceProvider.pendingCallback;
                if (pending != null) {
                    pending.invoke(ShizukuServiceProvider.shizukuService);
                }
                Job job2 = ShizukuServiceProvider.serviceJob;
                ShizukuServiceProvider.clearPending();
                return;
            case 1:
                Log.d("SuFileServiceProvider", "onServiceConnected");
                Job job3 = SuFileServiceProvider.serviceJob;
                SuFileServiceProvider.fileService = FileServiceStub.asInterface(service);
                UnaryFunction callback = SuFileServiceProvider.callback;
                if (callback != null) {
                    callback.invoke(SuFileServiceProvider.fileService);
                }
                SuFileServiceProvider.clearPending();
                return;
            default:
                // Only this branch checks its arguments, and it throws NullPointerException on
                // null before logging.
                name.getClass();
                service.getClass();
                Log.d("ZFileServiceProvider", "Service connected");
                // connecting is cleared on both connect and disconnect for this provider.
                ZFileServiceProvider.connecting = false;
                ZFileServiceProvider.fileService = FileServiceStub.asInterface(service);
                UnaryFunction function = ZFileServiceProvider.callback;
                if (function != null) {
                    function.invoke(ZFileServiceProvider.fileService);
                }
                ZFileServiceProvider.clearPending();
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.providerType) {
            case 0:
                Log.d("ShizukuServiceProvider", "onServiceDisconnected");
                // This branch clears the stored service but does not call the pending callback.
                ShizukuServiceProvider.shizukuService = null;
                Job job = ShizukuServiceProvider.serviceJob;
                ShizukuServiceProvider.clearPending();
                return;
            case 1:
                Log.d("SuFileServiceProvider", "onServiceDisconnected");
                // This branch reports the loss by passing null to the callback, and leaves the
                // fileService field as it was.
                UnaryFunction callback = SuFileServiceProvider.callback;
                if (callback != null) {
                    callback.invoke(null);
                }
                SuFileServiceProvider.clearPending();
                return;
            default:
                name.getClass();
                Log.d("ZFileServiceProvider", "Service disconnected");
                // Resets both connecting and fileService without calling the callback.
                ZFileServiceProvider.connecting = false;
                ZFileServiceProvider.fileService = null;
                ZFileServiceProvider.clearPending();
                return;
        }
    }
}
