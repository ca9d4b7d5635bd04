/*
 * Keeps one process-wide handle to a RemoteFileService in static fields. connect hands a cached
 * service to the callback at once; otherwise it cancels any pending job, stores the callback as
 * the single pending one and launches a new job on the shared I/O-dispatched scope. unbindService
 * unbinds using arguments built from the current package name and always clears the cached service
 * and pending state, even when unbinding fails.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public final class ShizukuServiceProvider {

    public static final CoroutineScope2 scope;
    /**
     * Replaced by the context's package name on each connect and unbindService call.
     */
    public static String packageName;
    public static RemoteFileService shizukuService;
    public static Job serviceJob;
    public static final ProviderServiceConnection connectionHolder;
    public static UnaryFunction pendingCallback;

    static {
        DispatcherHolder dispatcherHolder = DispatchersDefault.instance;
        scope = BottomSheetHost.createScope(IoDispatcher.instance.plus(CoroutineJobs.newJob()));
        packageName = "com.example.core";
        connectionHolder = new ProviderServiceConnection(0);
    }

    // Cancels the pending connection job and drops its callback.
    public static void clearPending() {
        JobHandle job = serviceJob;
        if (job != null) {
            job.cancel(null);
        }
        pendingCallback = null;
    }

    public static void connect(Context context, UnaryFunction unaryFunction) {
        String packageName2 = context.getPackageName();
        packageName2.getClass();
        packageName = packageName2;
        boolean isConnected = shizukuService != null;
        Log.d("ShizukuServiceProvider", "getService: isConnected => " + isConnected);
        RemoteFileService remoteFileService = shizukuService;
        if (remoteFileService != null) {
            // The callback runs synchronously on the caller's thread when a service is cached.
            unaryFunction.invoke(remoteFileService);
            return;
        }
        // Only one callback waits at a time: an earlier one is dropped and its job cancelled.
        clearPending();
        pendingCallback = unaryFunction;
        serviceJob = CoroutineLauncher.launch(scope, null, null, new PreloadLambda(2, null, 3), 3);
    }

    public static UserServiceArgs createUserServiceArgs() {
        // The component is this package's FileServiceStub class, so packageName should be current
        // before this runs.
        UserServiceArgs userServiceArgs = new UserServiceArgs(new ComponentName(packageName, FileServiceStub.class.getName()));
        userServiceArgs.c = false;
        userServiceArgs.e = "service";
        userServiceArgs.b = 2;
        return userServiceArgs;
    }

    public static void unbindService(Context context) {
        String packageName2 = context.getPackageName();
        packageName2.getClass();
        packageName = packageName2;
        boolean isConnected = shizukuService != null;
        Log.d("ShizukuServiceProvider", "unbindService: isConnected => " + isConnected);
        try {
            ShizukuUnbinder.unbind(createUserServiceArgs());
        } catch (Exception e) {
            Log.e("ShizukuServiceProvider", "unbind failed", e);
        } finally {
            // Runs even if unbind throws, so the provider never keeps a service it tried to
            // release.
            shizukuService = null;
            clearPending();
        }
    }
}
