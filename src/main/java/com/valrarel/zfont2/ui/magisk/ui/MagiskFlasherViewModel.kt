/*
 * Runs a module flash inside the view model's coroutine scope, then dismisses the progress dialog
 * and shows either a success or an error dialog. The ConsoleCallback instance is handed to
 * MagiskFlasher, so each shell output line is printed, appended to consoleText and posted to
 * consoleOutput. On failure, the accumulated consoleText becomes the body of the error dialog.
 */
package com.valrarel.zfont2.ui.magisk.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrarel.zdialog.ZAlertMaterialDialog
import com.valrarel.zfont2.R
import com.valrarel.zfont2.dialog.MyProgressDialog
import com.valrarel.zfont2.utils.fontchanger.magisk.MagiskFlasher
import com.topjohnwu.superuser.CallbackList
import kotlinx.coroutines.launch
import unnamed.HtmlConcatenator

class MagiskFlasherViewModel : ViewModel(){
    /**
     * It is an inner class so that every received line can reach this view model's consoleText and
     * consoleOutput.
     */
    inner class ConsoleCallback : CallbackList<String>() {
        override fun onAddElement(stdout: String) {
            println(stdout)
            consoleText += stdout + "\n"
            // postValue works from any thread, so this does not depend on which thread delivers
            // the line.
            consoleOutput.postValue(stdout)
        }
    }

    val consoleOutput: MutableLiveData<String?> = MutableLiveData()
    /**
     * Nothing here resets this text, so it keeps growing across flashes run on the same view
     * model.
     */
    var consoleText = ""
    val console = ConsoleCallback()

    fun startFlashing(
            activity: FragmentActivity,
            name:String,
            id:String,
            target:Array<String>,
            dialog:MyProgressDialog){
        // viewModelScope runs on the main dispatcher, and exec switches to IO itself, so the
        // dialog code after it runs on the main thread.
        viewModelScope.launch {
            val magiskFlasher = MagiskFlasher(activity,console)
            val installStatus = magiskFlasher.exec(name,id,target)
            dialog.dismiss()
            if (installStatus) {
                val builder = ZAlertMaterialDialog.Builder(activity)
                // The user cannot dismiss the dialog and must choose either reboot or cancel.
                builder.cancelable = false
                builder.setIcon(R.drawable.ic_magisk_24)
                builder.title = activity.getString(R.string.zfont2_x_enabled, name)
                builder.setMessage(R.string.restart_to_apply_settings)
                builder.setPositiveButton(R.string.reboot, HtmlConcatenator())
                builder.setNegativeButton(R.string.cancel, null)
                builder.show()
            } else {
                val builder = ZAlertMaterialDialog.Builder(activity)
                builder.setIcon(R.drawable.ic_error_outline_black_24dp)
                builder.headerBackgroundColor = ContextCompat.getColor(activity, R.color.red_400)
                builder.setTitle(R.string.error)
                // The full shell log is shown, followed by the storage warning.
                builder.message = consoleText + "\n" + activity.getString(R.string.parse_storage_warning)
                builder.setPositiveButton(R.string.ok, null)
                builder.show()
            }
        }
    }
}
