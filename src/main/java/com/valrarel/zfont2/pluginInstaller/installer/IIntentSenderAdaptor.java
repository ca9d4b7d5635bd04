/*
 * Base binder stub for the IIntentSender that receives a package install result; subclasses
 * implement onIntent, and ApkInstaller uses one to capture the result intent.
 */
package com.valrarel.zfont2.pluginInstaller.installer;

import android.annotation.SuppressLint;
import android.content.IIntentReceiver;
import android.content.IIntentSender;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

// Forwards the delivered intent to onIntent for either send signature.
@SuppressLint("ObsoleteSdkInt")
public abstract class IIntentSenderAdaptor extends IIntentSender.Stub {

    public abstract void onIntent(Intent intent);

    public int send(int code, Intent intent, String resolvedType,
                    IIntentReceiver finishedReceiver,
                    String requiredPermission, Bundle options) {
        onIntent(intent);
        // The older signature returns a result code, so 0 is returned after forwarding.
        return 0;
    }

    @Override
    public void send(int code, Intent intent, String resolvedType, IBinder allowlistToken, IIntentReceiver finishedReceiver,
                     String requiredPermission, Bundle options) {
        onIntent(intent);
    }
}
