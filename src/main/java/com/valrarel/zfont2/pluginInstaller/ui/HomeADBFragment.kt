/*
 * Guides the user through running a shell script on the device, either by showing ready-made adb
 * or shell commands to copy or share, or through Shizuku, which leads to installing an APK whose
 * path is read from that script. The start button calls checkShizuku, which either explains that
 * Shizuku is missing or not running, asks for Shizuku permission, or goes straight to install. A
 * permission granted later arrives through shizukuListener, which must be registered in onCreate
 * and removed in onDestroy. install then hands the APK to ApkInstaller and, on success, opens the
 * font named in the script and finishes the activity.
 */
package com.valrarel.zfont2.pluginInstaller.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.valrarel.zdialog.ZAlertMaterialDialog
import com.valrarel.zdialog.interfaces.SingleClickListener
import com.valrarel.zfont2.R
import com.valrarel.zfont2.databinding.FragmentAdbHomeBinding
import com.valrarel.zfont2.dialog.MyProgressDialog
import com.valrarel.zfont2.pluginInstaller.installer.ApkInstaller
import com.valrarel.zfont2.ui.ZFontBaseActivity
import com.valrarel.zfont2.ui.local.LocalFragment
import com.valrarel.zfont2.utils.StorageUtils
import com.valrarel.zfont2.utils.fontchanger.Vivo.ShellVivoFont

import io.noties.markwon.Markwon

import java.io.File
import java.util.regex.Pattern

import rikka.shizuku.Shizuku

@RequiresApi
class HomeADBFragment : Fragment() {
    private lateinit var binding: FragmentAdbHomeBinding
    /**
     * Resolved lazily because getString needs the fragment to be attached, which is not yet true
     * while fields are initialised.
     */
    private val SHIZUKU_PKG  = lazy { getString(R.string.shizuku_package) }
    /**
     * Answers the Shizuku.requestPermission(1) call in checkShizuku; the request code is ignored,
     * so any grant starts the install.
     */
    private val shizukuListener = Shizuku.OnRequestPermissionResultListener { _, result ->
        if (result == PackageManager.PERMISSION_GRANTED) install(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdbHomeBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Re-renders the text already set on deviceText as markdown.
        Markwon.create(requireContext()).setMarkdown(binding.deviceText, binding.deviceText.text.toString())
        Markwon.create(requireContext()).setMarkdown(binding.statusText, getString(R.string.adb_home_status))

        binding.connectButton.setOnClickListener {
            showCommandDialog(false)
        }

        binding.stopButton.setOnClickListener {
            showCommandDialog(true)
        }

        binding.startButton.setOnClickListener {
            checkShizuku()
        }

        binding.settingsButton.setOnClickListener {
            binding.apply {
                settingsButton.toggleExpand(usbLayout)
            }
        }

        binding.helpButton.setOnClickListener {
            binding.apply {
                helpButton.toggleExpand(wirelessLayout)
            }
        }

        // Posted so it runs after layout; it flips usbLayout once, so its starting visibility and
        // the settings button's rotation are the opposite of what the layout declares.
        binding.container.post {
            binding.settingsButton.toggleExpand(binding.usbLayout)
        }
    }

    /**
     * With show set to true this only re-runs checkShizuku; otherwise it shows the permission
     * rationale with a route to open Shizuku or fall back to adb commands.
     */
    private fun showShizukuDialog(show: Boolean) {
        if (show) {
            checkShizuku()
        } else {
            ZAlertMaterialDialog.Builder(requireActivity()).apply {
                setTitle(R.string.attention)
                headerBackgroundColor = ContextCompat.getColor(requireContext(), R.color.shizuku_header)
                setIcon(R.drawable.ic_help_24dp)
                setMessage(R.string.shizuku_permission_rationale)
                setPositiveButton(R.string.shizuku_open_app) {
                    val context = requireContext()
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry, in which case the button does nothing.
                    context.packageManager.getLaunchIntentForPackage(SHIZUKU_PKG.value)?.let {
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(it)
                    }
                }
                setNegativeButton(R.string.shizuku_start,null)
                neutralText = requireContext().getString(R.string.use_adb_command)
                neutralListener = SingleClickListener { showCommandDialog(false) }
                val dialog = build()
                dialog.show()
            }
        }
    }

    private fun install(isShizuku: Boolean) {
        // Only a Shizuku grant proceeds; checkShizuku passes false whenever permission is still
        // pending, refused or could not be checked.
        if (!isShizuku) return
        val text = StorageUtils.readFile(ShellVivoFont.scriptFile)
        var url : String? = null
        // The lazy group stops at the first closing quote and only the first match is used, e.g.
        // BASE_APK="/sdcard/a.apk" gives /sdcard/a.apk; with no match, url stays null and nothing
        // is shown.
        Pattern.compile("BASE_APK=\"(.*?)\"", Pattern.MULTILINE).matcher(text).apply {
            if(find()) url = group(1)
        }
        url?.let {
            val dialog = MyProgressDialog(requireActivity())
            dialog.show()

            val apkInstaller = ApkInstaller(requireContext())
            apkInstaller.listener = object : ApkInstaller.Listener{
                override fun onMessage(message: String?) {
                    dialog.setMessage(message)
                }

                // On failure only the progress dialog is dismissed and the page stays open.
                override fun onResult(success: Boolean) {
                    dialog.dismiss()
                    if (success) {
                        Toast.makeText(requireContext(),R.string.theme_app_installed,Toast.LENGTH_SHORT).show()
                        //Open Font File Now
                        val text = StorageUtils.readFile(ShellVivoFont.scriptFile)
                        var url : String? = null
                        Pattern.compile("TTF_PATH=\"(.*?)\"",Pattern.MULTILINE).matcher(text).apply {
                            if(find()) url = group(1)
                        }
                        // The font file is passed on only if TTF_PATH was found and the file
                        // exists; otherwise openFontFile receives null.
                        val file = if(url==null) null else File(url!!)
                        LocalFragment.openFontFile(requireActivity() as ZFontBaseActivity,
                            if(file?.exists() == true) file
                            else null)
                        //Close page
                        requireActivity().finish()
                    }
                }

            }
            apkInstaller.install(File(it))
        }
    }

    private fun checkShizuku() {
        // An unreachable binder means Shizuku is not running; a null launch intent further
        // separates "not installed" from "installed but not running".
        if (!Shizuku.pingBinder()) {
            //Not Installed!
            val pack = SHIZUKU_PKG.value
            val getLaunchIntentForPackage = requireContext().packageManager.getLaunchIntentForPackage(pack)
            getLaunchIntentForPackage?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val installed = getLaunchIntentForPackage!=null
            ZAlertMaterialDialog.Builder(requireActivity()).apply {
                headerBackgroundColor = if(installed) Int.MIN_VALUE else ContextCompat.getColor(requireContext(), R.color.shizuku_missing_header)
                setIcon(R.drawable.ic_warning)
                setTitle(R.string.attention)
                setMessage(if(installed) R.string.shizuku_not_running else R.string.shizuku_not_installed)
                // When installed, this launches Shizuku; otherwise it re-runs the whole check
                // through showShizukuDialog(true).
                setPositiveButton(if(installed) R.string.shizuku_start else R.string.shizuku_check_again) {
                    if(installed) requireContext().startActivity(getLaunchIntentForPackage)
                    else showShizukuDialog(true)
                }
                setNegativeButton(R.string.cancel,null)
                show()
            }
            return
        }

        var continueToInstallApk = false
        // On pre-v11 Shizuku this block is skipped, so continueToInstallApk stays false and
        // install returns at once.
        if (!Shizuku.isPreV11()) {
            try {
                if(Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED)
                    continueToInstallApk = true
                else {
                    // After a permission request, install(false) below does nothing, and the real
                    // install comes from shizukuListener once the user grants access.
                    if(Shizuku.shouldShowRequestPermissionRationale())
                        showShizukuDialog(false)
                    else Shizuku.requestPermission(1)
                }
            } catch (ex: Throwable) {
                // Any failure while checking permission is only logged, and install is skipped.
                ex.printStackTrace()
            }
        }

        //Continue To Install Apk If Granted
        install(continueToInstallApk)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here to match the registration in onCreate, so a result arriving after
        // destruction does not reach this fragment.
        Shizuku.removeRequestPermissionResultListener(shizukuListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Shizuku.addRequestPermissionResultListener(shizukuListener)
    }

    private fun showCommandDialog(isCommand: Boolean) {
        // true gives the bare command for a shell already on the device; false prefixes "adb shell
        // " for running it from a computer.
        val command = if(isCommand) ShellVivoFont.shellCommand() else "adb shell ${ShellVivoFont.shellCommand()}"
        ZAlertMaterialDialog.Builder(requireActivity()).apply {
            setIcon(R.drawable.ic_terminal)
            message = command
            setPositiveButton(R.string.copy_command) {
                val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                // The clipboard service may be null, in which case nothing is copied.
                clipboard?.setPrimaryClip(ClipData.newPlainText("command", command))
            }
            setNegativeButton(R.string.share) {
                shareText(command)
            }
            show()
        }
    }

    private fun shareText(msg: String?){
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, msg)
        // Wrapping the intent in a chooser makes the user pick the target app each time.
        startActivity(Intent.createChooser(share, getString(R.string.share)))
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Hides the layout and turns the button back to 0 degrees, or shows it and turns the
         * button to 180 degrees, each animation lasting 200 ms.
         */
        fun ImageButton.toggleExpand(layout: LinearLayout) {
            if (layout.visibility == View.VISIBLE) {
                layout.visibility = View.GONE
                this.animate().setDuration(200).rotation(0F)
            } else {
                this.animate().setDuration(200).rotation(180F)
                layout.visibility = View.VISIBLE
            }
        }
    }
}
