/*
 * One coroutine class serves three lambdas chosen by kind, and each works on behalf of a
 * BillingViewModel. Kind 0 records a loaded font request in the view model's uiState. Kind 1
 * reacts to a LocaleKey by connecting to a service or posting an install task. Any other kind
 * replaces uiState outright. create copies owner and kind and stores the incoming value in L$0 for
 * invokeSuspend to read, and invoke runs that copy at once and returns Unit whatever invokeSuspend
 * returned.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;

public final class SdkStartupCoroutine extends SuspendLambda implements BinaryAction {
    /**
     * Holds the value passed to create; invokeSuspend casts it according to kind.
     */
    public Object L$0;
    /**
     * Selects the body run by invokeSuspend: 0, 1, or anything else for the uiState replacement.
     */
    public final int kind;
    public final BillingViewModel owner;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch passes a literal kind to the copy. The default branch passes 2, so any kind
        // other than 0 or 1 becomes 2 in the new instance.
        switch (kind) {
            case 0:
                SdkStartupCoroutine sdkStartupCoroutine = new SdkStartupCoroutine(this.owner, continuation, 0);
                sdkStartupCoroutine.L$0 = obj;
                return sdkStartupCoroutine;
            case 1:
                SdkStartupCoroutine sdkStartupCoroutine2 = new SdkStartupCoroutine(this.owner, continuation, 1);
                sdkStartupCoroutine2.L$0 = obj;
                return sdkStartupCoroutine2;
            default:
                SdkStartupCoroutine sdkStartupCoroutine3 = new SdkStartupCoroutine(this.owner, continuation, 2);
                sdkStartupCoroutine3.L$0 = obj;
                return sdkStartupCoroutine3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts enforce the input type for each kind: FontRequest for 0, LocaleKey for 1,
        // otherwise BillingUiState. Any other type throws ClassCastException.
        switch (kind) {
            case 0:
                SdkStartupCoroutine sdkStartupCoroutine = (SdkStartupCoroutine) create((FontRequest) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                sdkStartupCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                SdkStartupCoroutine sdkStartupCoroutine2 = (SdkStartupCoroutine) create((LocaleKey) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                sdkStartupCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                SdkStartupCoroutine sdkStartupCoroutine3 = (SdkStartupCoroutine) create((BillingUiState) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                sdkStartupCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.L$0;
        BillingViewModel billingViewModel = this.owner;
        switch (i) {
            case 0:
                ResultChecks.throwOnFailure(obj);
                FontRequest fontRequest = (FontRequest) obj2;
                MutableStateFlow mutableStateFlow = billingViewModel.uiState;
                // Compare-and-set retry loop. If another writer changes uiState between getValue
                // and compareAndSet, the loop rereads and rebuilds, so that writer's changes to
                // other fields are kept.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    BillingUiState billingUiState = (BillingUiState) value;
                    // withFontState derives the new state from the current one, wrapping the
                    // request in a FontLoadedState.
                    if (mutableStateFlow.compareAndSet(value, BillingUiState.withFontState(billingUiState, new FontLoadedState(fontRequest)))) {
                        break;
                    }
                }
                return unit;
            case 1:
                ResultChecks.throwOnFailure(obj);
                LocaleKey localeKey = (LocaleKey) obj2;
                SafStorageHelper safStorageHelper = billingViewModel.fontRepository;
                Context context = (Context) safStorageHelper.context;
                // Only ordinals 2, 3 and 4 do any work; every other LocaleKey falls through and
                // returns unit.
                switch (localeKey.ordinal()) {
                    case 2:
                        String packageName = context.getPackageName();
                        Diagnostics.logPackageName(packageName);
                        // When the service is available but not yet connected, permission is
                        // queried. The answer is cached in the static connected flag, so later
                        // calls skip the query once it is true.
                        if (ShizukuUnbinder.isAvailable()) {
                            if (!ShizukuUnbinder.connected) {
                                try {
                                    ShizukuUnbinder.connected = ((ShizukuRemoteService) ShizukuUnbinder.getService()).hasPermission();
                                    if (!ShizukuUnbinder.connected) {
                                        // Without permission, connect is never called.
                                        return unit;
                                    }
                                } catch (RemoteException e) {
                                    ExceptionLogger.logException(e);
                                    // A RemoteException is logged and null is returned instead of
                                    // unit. invoke discards this value either way.
                                    return null;
                                }
                            }
                            ShizukuServiceProvider.connect(context, new ServiceCallback(14));
                        }
                        break;
                    case 3:
                        PackageManager packageManager = context.getPackageManager();
                        Intent intent = ZFileServiceHelper.SERVICE_INTENT;
                        // A null result means no installed app handles SERVICE_INTENT, so nothing
                        // is connected.
                        if (packageManager.resolveService(intent, 0) != null) {
                            try {
                                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.example.zfile", 0);
                                // The file service is only used from version 6 on.
                                if ((Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode) < 6L) {
                                    return unit;
                                }
                            } catch (Exception unused) {
                                // A missing package or any other failure while reading PackageInfo
                                // skips the connection.
                                return unit;
                            }
                            ZFileServiceHelper.connect(context, new ServiceCallback(14));
                            break;
                        }
                        break;
                    case 4:
                        // Ordinal 4 wraps a FontInstaller for the font repository in a PostedTask
                        // and hands it to UiPoster instead of running it here.
                        UiPoster.post(new PostedTask(2, new FontInstaller(safStorageHelper, 11)));
                        break;
                }
                return unit;
            default:
                ResultChecks.throwOnFailure(obj);
                BillingUiState billingUiState2 = (BillingUiState) obj2;
                MutableStateFlow mutableStateFlow2 = billingViewModel.uiState;
                // Same retry pattern, but the new value does not depend on the current one. The
                // loop ends on the first compareAndSet unless a concurrent write intervenes.
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value2, billingUiState2)) {
                        break;
                    }
                }
                return unit;
        }
    }

    public SdkStartupCoroutine(BillingViewModel billingViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = billingViewModel;
    }
}
