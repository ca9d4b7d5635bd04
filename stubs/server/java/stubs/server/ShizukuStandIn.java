/*
 * Stand-in for the Shizuku service (a privileged process this machine lacks) and, behind it, the
 * system's package installer. It answers the app's Shizuku calls as a server running as the
 * shell user would, and serves the package installer calls that reach it through Shizuku's
 * binder wrapper: sessions are created, the APK written into them is kept in sessionDir, and a
 * commit parses it with Android's own package parser: a well-formed APK is installed into the
 * host's package manager (Robolectric's), its kept file as the app's APK, and answered
 * STATUS_SUCCESS; a broken one is refused with Android's status for its parse error
 * (STATUS_FAILURE_INVALID). Everything asked is recorded in calls(). permissionGranted says
 * whether the app is allowed; a permission request shows Shizuku's dialog (permissionAsked) until
 * answerPermission gives the user's answer. Install with ShizukuStandIn.install(...), which also
 * makes sessions hand out plain file descriptors (fw.revocable_fd), the kind this stand-in serves.
 */
package stubs.server;

import android.content.IIntentSender;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.content.pm.IPackageManager;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;
import moe.shizuku.server.IShizukuService;
import moe.shizuku.server.IShizukuServiceConnection;
import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuApiConstants;

import static org.robolectric.Shadows.shadowOf;

public class ShizukuStandIn extends IShizukuService.Stub {
    public static final int SHELL_UID = 2000;

    public volatile boolean permissionGranted;
    /** The request code of the permission dialog Shizuku shows, until the user answers. */
    public volatile Integer permissionAsked;
    public final File sessionDir;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextSessionId = new AtomicInteger(1);
    private volatile IShizukuApplication application;
    private final Binder packageInstaller = new PackageInstallerStandIn();

    public ShizukuStandIn(File sessionDir, boolean permissionGranted) {
        this.sessionDir = sessionDir;
        this.permissionGranted = permissionGranted;
    }

    /** Hands the stand-in to the app's Shizuku client, as ShizukuProvider does with the real one. */
    public static ShizukuStandIn install(String packageName, File sessionDir, boolean permissionGranted) {
        ShizukuStandIn service = new ShizukuStandIn(sessionDir, permissionGranted);
        ReflectionHelpers.setStaticField(PackageInstaller.class, "ENABLE_REVOCABLE_FD", true);
        // The system's "package" service that the app looks up; its calls come back here through transact.
        ShadowServiceManager.addBinderService("package", IPackageManager.class, (android.os.IInterface) () -> null);
        Shizuku.onBinderReceived(service.asBinder(), packageName);
        return service;
    }

    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    private void record(String call) {
        calls.add(call);
    }

    // --- IShizukuService ---

    @Override
    public int getVersion() {
        record("getVersion");
        return ShizukuApiConstants.SERVER_VERSION;
    }

    @Override
    public int getUid() {
        record("getUid");
        return SHELL_UID;
    }

    @Override
    public int checkPermission(String permission) {
        record("checkPermission " + permission);
        return PackageManager.PERMISSION_DENIED;
    }

    @Override
    public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) throws RemoteException {
        record("newProcess " + String.join(" ", cmd));
        throw new RemoteException("The Shizuku stand-in runs no processes");
    }

    @Override
    public String getSELinuxContext() {
        record("getSELinuxContext");
        return "u:r:shell:s0";
    }

    @Override
    public String getSystemProperty(String name, String defaultValue) {
        record("getSystemProperty " + name);
        return defaultValue;
    }

    @Override
    public void setSystemProperty(String name, String value) {
        record("setSystemProperty " + name + "=" + value);
    }

    @Override
    public int addUserService(IShizukuServiceConnection connection, Bundle args) {
        record("addUserService");
        return -1;
    }

    @Override
    public int removeUserService(IShizukuServiceConnection connection, Bundle args) {
        record("removeUserService");
        return -1;
    }

    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        record("requestPermission " + requestCode);
        permissionAsked = requestCode;
    }

    /** The user's answer in Shizuku's permission dialog, sent to the app as Shizuku does. */
    public void answerPermission(boolean allowed) throws RemoteException {
        record("answerPermission " + allowed);
        permissionGranted = allowed;
        IShizukuApplication app = application;
        if (app != null && permissionAsked != null) {
            Bundle reply = new Bundle();
            reply.putBoolean(ShizukuApiConstants.REQUEST_PERMISSION_REPLY_ALLOWED, allowed);
            app.dispatchRequestPermissionResult(permissionAsked, reply);
        }
        permissionAsked = null;
    }

    @Override
    public boolean checkSelfPermission() {
        record("checkSelfPermission");
        return permissionGranted;
    }

    @Override
    public boolean shouldShowRequestPermissionRationale() {
        record("shouldShowRequestPermissionRationale");
        return false;
    }

    @Override
    public void attachApplication(IShizukuApplication app, Bundle args) throws RemoteException {
        record("attachApplication " + (args == null ? "" : args.getString(ShizukuApiConstants.ATTACH_APPLICATION_PACKAGE_NAME)));
        application = app;
        Bundle reply = new Bundle();
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_UID, SHELL_UID);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_VERSION, ShizukuApiConstants.SERVER_VERSION);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_PATCH_VERSION, ShizukuApiConstants.SERVER_PATCH_VERSION);
        reply.putString(ShizukuApiConstants.BIND_APPLICATION_SERVER_SECONTEXT, "u:r:shell:s0");
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, permissionGranted);
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_SHOULD_SHOW_REQUEST_PERMISSION_RATIONALE, false);
        app.bindApplication(reply);
    }

    @Override
    public void exit() {
        record("exit");
    }

    @Override
    public void attachUserService(IBinder binder, Bundle options) {
        record("attachUserService");
    }

    @Override
    public void dispatchPackageChanged(Intent intent) {
        record("dispatchPackageChanged");
    }

    @Override
    public boolean isHidden(int uid) {
        record("isHidden " + uid);
        return false;
    }

    @Override
    public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) {
        record("dispatchPermissionConfirmationResult " + requestCode);
    }

    @Override
    public int getFlagsForUid(int uid, int mask) {
        record("getFlagsForUid " + uid);
        return 0;
    }

    @Override
    public void updateFlagsForUid(int uid, int mask, int value) {
        record("updateFlagsForUid " + uid);
    }

    /**
     * Shizuku's "transact" call: a system binder, its code and flags, then the original call's
     * data. Calls to the package manager's getPackageInstaller are served by the stand-in
     * installer; the stand-in's own binders serve themselves; others go on to the binder named.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != ShizukuApiConstants.BINDER_TRANSACTION_transact) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(ShizukuApiConstants.BINDER_DESCRIPTOR);
        IBinder target = data.readStrongBinder();
        int targetCode = data.readInt();
        int targetFlags = data.readInt();
        Parcel forwarded = Parcel.obtain();
        try {
            forwarded.appendFrom(data, data.dataPosition(), data.dataAvail());
            forwarded.setDataPosition(0);
            String descriptor = target == null ? null : target.getInterfaceDescriptor();
            record("transact " + descriptor + " #" + targetCode);
            if ("android.content.pm.IPackageManager".equals(descriptor)
                    && targetCode == transactionCode("android.content.pm.IPackageManager$Stub", "getPackageInstaller")) {
                forwarded.enforceInterface(descriptor);
                reply.writeNoException();
                reply.writeStrongBinder(packageInstaller);
                return true;
            }
            if (target == null) throw new RemoteException("No binder to call");
            return target.transact(targetCode, forwarded, reply, targetFlags);
        } finally {
            forwarded.recycle();
        }
    }

    static int transactionCode(String stubClass, String method) {
        try {
            Field field = Class.forName(stubClass).getDeclaredField("TRANSACTION_" + method);
            field.setAccessible(true);
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** IPackageInstaller: createSession and openSession. */
    class PackageInstallerStandIn extends Binder {
        static final String DESCRIPTOR = "android.content.pm.IPackageInstaller";

        PackageInstallerStandIn() {
            attachInterface(null, DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String stub = "android.content.pm.IPackageInstaller$Stub";
            if (code == transactionCode(stub, "createSession")) {
                data.enforceInterface(DESCRIPTOR);
                PackageInstaller.SessionParams params = data.readTypedObject(PackageInstaller.SessionParams.CREATOR);
                String installer = data.readString();
                data.readString();
                int userId = data.readInt();
                int id = nextSessionId.getAndIncrement();
                record("createSession " + id + " installer=" + installer + " user=" + userId
                        + " mode=" + (params == null ? "?" : params.mode));
                reply.writeNoException();
                reply.writeInt(id);
                return true;
            }
            if (code == transactionCode(stub, "openSession")) {
                data.enforceInterface(DESCRIPTOR);
                int id = data.readInt();
                record("openSession " + id);
                reply.writeNoException();
                reply.writeStrongBinder(new SessionStandIn(id));
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    /** IPackageInstallerSession: openWrite into sessionDir, close, and commit. */
    class SessionStandIn extends Binder {
        static final String DESCRIPTOR = "android.content.pm.IPackageInstallerSession";
        final int id;
        final List<File> written = new ArrayList<>();

        SessionStandIn(int id) {
            this.id = id;
            attachInterface(null, DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String stub = "android.content.pm.IPackageInstallerSession$Stub";
            if (code == transactionCode(stub, "openWrite")) {
                data.enforceInterface(DESCRIPTOR);
                String name = data.readString();
                long offset = data.readLong();
                long length = data.readLong();
                record("openWrite " + id + " " + name + " offset=" + offset + " length=" + length);
                File file = new File(sessionDir, "session-" + id + "-" + name);
                try {
                    sessionDir.mkdirs();
                    ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY
                            | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
                    written.add(file);
                    reply.writeNoException();
                    reply.writeTypedObject(fd, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } catch (IOException e) {
                    reply.writeException(new IllegalStateException(e.getMessage()));
                }
                return true;
            }
            if (code == transactionCode(stub, "close")) {
                data.enforceInterface(DESCRIPTOR);
                record("close " + id);
                reply.writeNoException();
                return true;
            }
            if (code == transactionCode(stub, "commit")) {
                data.enforceInterface(DESCRIPTOR);
                IntentSender statusReceiver = data.readTypedObject(IntentSender.CREATOR);
                data.readBoolean();
                long bytes = 0;
                for (File file : written) bytes += file.length();
                int status = PackageInstaller.STATUS_SUCCESS;
                String message = "INSTALL_SUCCEEDED";
                try {
                    if (written.isEmpty()) {
                        throw new PackageParser.PackageParserException(PackageManager.INSTALL_FAILED_INVALID_APK, "No packages staged in session " + id);
                    }
                    File apk = written.get(written.size() - 1);
                    PackageParser.Package parsed = new PackageParser().parsePackage(apk, 0);
                    parsed.applicationInfo.sourceDir = parsed.applicationInfo.publicSourceDir = apk.getPath();
                    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackageInternal(parsed);
                } catch (PackageParser.PackageParserException e) {
                    status = PackageManager.installStatusToPublicStatus(e.error);
                    message = PackageManager.installStatusToString(e.error, e.getMessage());
                }
                record("commit " + id + " files=" + written.size() + " bytes=" + bytes + " " + message);
                reply.writeNoException();
                Intent result = new Intent();
                result.putExtra(PackageInstaller.EXTRA_SESSION_ID, id);
                result.putExtra(PackageInstaller.EXTRA_STATUS, status);
                result.putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, message);
                if (statusReceiver != null) {
                    IIntentSender target = statusReceiver.getTarget();
                    target.send(0, result, null, null, null, null, null);
                }
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
