/*
 * Installs an APK file through Shizuku. install checks the file, then builds a PackageInstaller
 * and a session over Shizuku-wrapped system binders. commitSession hands the file to
 * MultiStepFileTask on a TaskRunner; once that succeeds, it commits the session and waits for the
 * result intent. Progress text and the final result go to the optional listener, and the session
 * is closed in both TaskRunner callbacks.
 */
package com.valrarel.zfont2.pluginInstaller.installer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.IPackageInstaller;
import android.content.pm.IPackageInstallerSession;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.RemoteException;

import androidx.annotation.RequiresApi;

import com.valrarel.zfont2.Async.TaskRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuBinderWrapper;

import unnamed.MultiStepFileTask;

@RequiresApi
public class ApkInstaller {

    public final Context context;
    /**
     * May stay null; every notification checks it first, so messages and results are then dropped.
     */
    public Listener listener;

    public ApkInstaller(Context context) {
        this.context = context;
    }

    @SuppressLint("ObsoleteSdkInt")
    public final void commitSession(final PackageInstaller.Session packageSession, final File file) {
        // MultiStepFileTask gets the file, the number 2 and the session; the result it passes to
        // onSuccess is not read.
        final MultiStepFileTask multiStepFileTask = new MultiStepFileTask(file, 2, packageSession);
        final TaskRunner taskRunner = new TaskRunner();
        taskRunner.execute(multiStepFileTask, new TaskRunner.Callback() {
            @Override
            public void onSuccess(final Object result) {
                try {
                    // A one-element array lets the sender below store the intent, as captured
                    // locals must be final.
                    final Intent[] intents = {null};
                    final CountDownLatch latch = new CountDownLatch(1);
                    // The sender hands the installer's result intent back and releases the wait below.
                    final IntentSender intentSender = IntentSenderUtils.createIntentSender(
                            new IIntentSenderAdaptor() {
                                @Override
                                public void onIntent(final Intent intent) {
                                    intents[0] = intent;
                                    latch.countDown();
                                }
                            }
                    );
                    notifyMessage("Installing");
                    packageSession.commit(intentSender);
                    // Blocks the TaskRunner callback's thread, with no timeout, until onIntent
                    // counts the latch down.
                    latch.await();
                    final Intent intent = intents[0];
                    // A missing status extra falls back to STATUS_FAILURE, so only an explicit
                    // STATUS_SUCCESS counts as success.
                    final int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                    final String message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                    final boolean success = status == PackageInstaller.STATUS_SUCCESS;
                    // The message extra may be absent, in which case null is passed on.
                    notifyMessage(message);
                    if (listener != null) listener.onResult(success);
                } catch (final NoSuchMethodException |
                               IllegalAccessException |
                               InvocationTargetException |
                               InstantiationException |
                               InterruptedException thrown) {
                    thrown.printStackTrace();
                    notifyMessage(thrown.getMessage());
                    if (listener != null) listener.onResult(false);
                } finally {
                    closeSession(packageSession);
                }
            }

            @Override
            public void onFailure(final String message) {
                notifyMessage(message);
                closeSession(packageSession);
            }
        });
    }

    /**
     * Catches any Throwable so that a failed close turns into a message rather than escaping the
     * callback.
     */
    private void closeSession(final PackageInstaller.Session packageSession) {
        try {
            packageSession.close();
        } catch (final Throwable thrown) {
            notifyMessage(thrown.getMessage());
        }
    }

    /**
     * A missing file fails at once without a message. Reflection, IO and remote errors during
     * setup are reported as a failed result; after setup, the outcome arrives later from
     * commitSession.
     */
    @SuppressLint("ObsoleteSdkInt")
    public final void install(final File file) {
        if (!file.exists()) {
            if (listener != null) listener.onResult(false);
            return;
        }
        try {
            notifyMessage("Create installer");
            final IPackageInstaller packageInstaller = ShizukuSystemServerApi.getPackageInstaller2();
            // With Shizuku running as uid 0 the installer uses this app's package name and the
            // hash code of the process's user handle; any other uid uses com.android.shell and
            // user 0.
            final boolean shizukuOk =
                  Shizuku.getUid() == 0;
            final PackageInstaller installer = PackageInstallerUtils.createPackageInstaller(
                    context,
                    packageInstaller,
                    shizukuOk ? context.getPackageName() : "com.android.shell",
                    shizukuOk ? Process.myUserHandle().hashCode() : 0
            );
            notifyMessage("Create session");
            // Two extra bits are ORed into the flags the params already hold, so none of those is
            // cleared.
            final PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            // installFlags is hidden, so it is read and written through reflection.
            PackageInstallerUtils.setInstallFlags(
                    params,
                    PackageInstallerUtils.getInstallFlags(params) | 0x00000002 | 0x00000080
            );
            final int sessionId = installer.createSession(params);
            notifyMessage("Writing");
            final IPackageInstallerSession packageInstallerSession = packageInstaller.openSession(sessionId);
            // Wrapping the session's binder in ShizukuBinderWrapper sends its calls through the
            // Shizuku service.
            final IPackageInstallerSession sessionWrapped = IPackageInstallerSession.Stub.asInterface(new ShizukuBinderWrapper(packageInstallerSession.asBinder()));
            final PackageInstaller.Session packageSession = PackageInstallerUtils.createSession(sessionWrapped);
            commitSession(packageSession, file);
        } catch (final IOException | NoSuchFieldException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | InstantiationException | RemoteException thrown) {
            thrown.printStackTrace();
            notifyMessage(thrown.getMessage());
            if (listener != null) listener.onResult(false);
        }
    }

    public final void notifyMessage(final String message) {
        if (listener != null) listener.onMessage(message);
    }

    public interface Listener {
        void onResult(boolean ok);

        void onMessage(final String message);
    }
}
