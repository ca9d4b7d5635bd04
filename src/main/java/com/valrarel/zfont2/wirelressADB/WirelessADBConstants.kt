/*
 * Opens the system developer options screen, trying an explicit Settings component first, then any
 * system activity for the development-settings action, and finally a dialog explaining how to
 * enable developer options. It also holds the shared preferences instance that the main activity
 * assigns in onCreate, so reading preferences before that assignment throws.
 */
package com.valrarel.zfont2.wirelressADB

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager.MATCH_SYSTEM_ONLY
import android.content.pm.ResolveInfo
import android.provider.Settings


import com.valrarel.zdialog.ZAlertMaterialDialog
import com.valrarel.zfont2.R

object WirelessADBConstants {
    lateinit var preferences: SharedPreferences
    /**
     * Queries only system-installed activities for the action and starts the first one with
     * non-negative priority; returns true on the first successful start, and false if nothing
     * matched or every start threw ActivityNotFoundException.
     */
    fun tryStartActivity(context: Context,action: String): Boolean {
        val intent = Intent(action)
        val intentActivities = context.packageManager.queryIntentActivities(intent, MATCH_SYSTEM_ONLY)
        intentActivities.forEach { resolveInfo: ResolveInfo ->
            if (resolveInfo.priority < 0) return@forEach
            val activityInfo = resolveInfo.activityInfo
            intent.component = ComponentName(activityInfo.packageName, activityInfo.name)
            // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK clears any
            // existing task of the target first.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            try {
                context.startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        return false
    }

    public fun openDevelopmentSettings(activity: Activity) {
        var intent = Intent()
        intent.component = ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings")
        val results = activity.packageManager.queryIntentActivities(intent, 0)
        if (results.isNotEmpty()) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            try {
                activity.startActivity(intent)
                return;
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        // Reached when the explicit component does not resolve or fails to start; the dialog
        // appears only if the action fallback also fails, and its button opens the device-info
        // settings screen.
        if (!tryStartActivity(activity,Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)) {
            with(ZAlertMaterialDialog.Builder(activity)) {
                setIcon(R.drawable.ic_settings_black_24dp)
                setTitle(R.string.how_to_enable_developer_options)
                setMessage(R.string.enable_developer_options_d)
                setPositiveButton(R.string.i_see) { activity.startActivity(Intent(Settings.ACTION_DEVICE_INFO_SETTINGS)) }
                show()
            }
        }
    }
}
