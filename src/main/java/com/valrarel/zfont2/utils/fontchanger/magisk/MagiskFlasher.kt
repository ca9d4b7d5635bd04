/*
 * Flashes a module from a cache folder: it zips the module directory, runs its update-binary as
 * shell script, and sends the output to the console list. On success it then runs a bundled
 * disabler script with the target and id filled in. The flash folder is removed whether
 * installation succeeds or fails.
 */
package com.valrarel.zfont2.utils.fontchanger.magisk

import android.app.Activity
import com.valrarel.zfont2.utils.StorageUtils
import com.valrarel.zfont2.utils.ZipUtils
import com.topjohnwu.superuser.CallbackList
import com.topjohnwu.superuser.Shell
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MagiskFlasher(val activity:Activity, val console:CallbackList<String>) {

    private val flashDir = File(activity.cacheDir, "flash")

    suspend fun exec(name:String,id:String,target:Array<String>):Boolean = withContext(Dispatchers.IO){
        // Any exception counts as a failed install, so the disabler script does not run.
        val installStatus = try { installModule(this@MagiskFlasher,name) }
        catch (e: Exception) { e.printStackTrace(); false }
        finally { Shell.cmd("cd /", "rm -rf $flashDir").submit() }

        if (installStatus)
            // Placeholders are filled in. For example, target ["a","b"] with id "x" gives
            // TARGET="a b" and CUR_ID="x".
            Shell.cmd(StorageUtils.readStream(activity.assets.open("source/magisk/module_disabler.sh"))
                .replace("#TARGET","TARGET=\"${target.joinToString(" ")}\"")
                .replace("#CUR_ID", "CUR_ID=\"$id\""))
                .apply { to(object: CallbackList<String>(){
                    // The disabler output is only printed and is not added to the console list.
                    override fun onAddElement(stdout:String) = println(stdout)
                })}.submit()
        // The returned result reflects the install only, not the disabler script.
        installStatus
    }

    companion object {
        private fun installModule(flasher:MagiskFlasher, name:String):Boolean {
            val flashDir = flasher.flashDir
            // Remove leftovers of an earlier flash; the result is not checked
            flashDir.deleteRecursively()

            flashDir.mkdirs()

            val zipFile = File(flashDir, "install.zip")
            val binFile = File(flashDir, "update-binary")

            flasher.console.add("- Copying zip to temp directory")
            val moduleDir = MagiskConstants.magiskDir
            ZipUtils.zipFolder(moduleDir, zipFile)

            // The binary is copied out before moduleDir is deleted on the next line.
            StorageUtils.copyFile(File(moduleDir,"META-INF/com/google/android/update-binary"), binFile)
            StorageUtils.deleteFile(moduleDir, true)

            flasher.console.add("- Installing $name")
            // The arguments follow the recovery updater order of version, output descriptor and
            // zip path. Descriptor 1 sends installer messages to stdout, which feeds the console
            // list.
            val out = Shell.cmd("sh ${binFile.path} dummy 1 '${zipFile.path}'").to(flasher.console).exec()

            return out.isSuccess
        }
    }
}
