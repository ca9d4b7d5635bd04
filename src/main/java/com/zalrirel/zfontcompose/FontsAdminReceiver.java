/*
 * Reacts to this app's device admin rights being turned off: it runs the default disable handling,
 * then shows a short toast telling the user that the permission was revoked.
 */
package com.zalrirel.zfontcompose;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class FontsAdminReceiver extends DeviceAdminReceiver {

    @Override
    public final void onDisabled(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        super.onDisabled(context, intent);

        Toast.makeText(context, "Device Admin permission revoked", Toast.LENGTH_SHORT).show();
    }
}
