/*
 * Holds the settings preferences shared by the wireless-ADB screens and opens the system
 * developer-options screen. openDevelopmentSettings first tries the explicit Settings component,
 * then falls back to tryStartActivity with the generic development-settings action, and if both
 * fail shows a dialog whose button opens the device-info screen.
 */
package com.valrarel.zfont2.pluginInstaller

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import com.valrarel.zdialog.ZAlertMaterialDialog
import com.valrarel.zfont2.R

object WirelessADBConstants {
    /**
     * Assigned in WirelressADBMainActivity.onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    fun openDevelopmentSettings(activity: FragmentActivity) {
        val intent = Intent().apply {
            component = ComponentName(
                "com.android.settings",
                "com.android.settings.DevelopmentSettings"
            )
        }
        // A launch is attempted only when some activity resolves the explicit component, so
        // devices without that class go straight to the fallback.
        val resolveInfos = activity.packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos.isNotEmpty()) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            try {
                activity.startActivity(intent)
                // Returning here skips both fallbacks; a launch failure is logged and falls
                // through to them.
                return
            } catch (error: ActivityNotFoundException) {
                error.printStackTrace()
            }
        }
        if (!tryStartActivity(
                activity, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS
            )
        ) {
            with(
                ZAlertMaterialDialog.Builder(activity)
            ) {
                setIcon(R.drawable.ic_warning)
                setTitle(R.string.notice)
                setMessage(R.string.enable_developer_options_d)
                setPositiveButton(
                    R.string.i_see,
                    {
                        activity.startActivity(Intent(Settings.ACTION_DEVICE_INFO_SETTINGS))
                    }
                )
                show()
            }
        }
    }

    /**
     * Launches the first system-only match for action whose priority is not negative and returns
     * true; returns false when there is no such match or every launch throws
     * ActivityNotFoundException.
     */
    fun tryStartActivity(
        activity: Activity, action: String
    ): Boolean {
        val intent = Intent(action)
        val resolveInfos = activity.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_SYSTEM_ONLY
        )
        val resolveInfosIterator = resolveInfos.iterator()
        while (true) {
            while (resolveInfosIterator.hasNext()) {
                val resolveInfo = resolveInfosIterator.next()
                if (resolveInfo.priority >= 0) {
                    val activityInfo = resolveInfo.activityInfo
                    // Pinning the component to the matched activity keeps startActivity from
                    // resolving the action again.
                    intent.component =
                        ComponentName(activityInfo.packageName, activityInfo.name)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    try {
                        activity.startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            return false
        }
    }
}
