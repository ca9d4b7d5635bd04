/*
 * Runs the shell command built by ShellVivoFont on a device over wireless ADB and shows its output
 * as it arrives. onCreate reads the host and port from the arguments. onViewCreated starts
 * observing outputData, then launches a background coroutine that loads the ADB key, connects,
 * runs the command and appends each output chunk to one shared log. Every change to the log is
 * published through postResult. If the log shows the script was denied permission, a copy of the
 * script and its apk is written to a new folder under Download and run once more.
 */
package com.valrarel.zfont2.pluginInstaller.ui

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valrarel.zfont2.R
import com.valrarel.zfont2.databinding.FragmentAdbTerminalBinding
import com.valrarel.zfont2.pluginInstaller.WirelessADBConstants
import com.valrarel.zfont2.wirelressADB.adb.AdbClient
import com.valrarel.zfont2.wirelressADB.adb.AdbKey
import com.valrarel.zfont2.wirelressADB.adb.AdbKeyException
import com.valrarel.zfont2.wirelressADB.adb.PreferenceAdbKeyStore
import com.valrarel.zfont2.utils.StorageUtils
import com.valrarel.zfont2.utils.fontchanger.Vivo.ShellVivoFont
import java.io.File
import java.net.ConnectException
import javax.net.ssl.SSLProtocolException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rikka.lifecycle.Resource
import rikka.lifecycle.Status

@RequiresApi
class ADBTerminalFragment : Fragment() {
	private var host: String? = null
	private var port: Int? = null
	/**
	 * Every posted Resource wraps the same log StringBuilder, so the observer reads the buffer's
	 * current contents, not a snapshot taken at post time.
	 */
	private val output = MutableLiveData<Resource<StringBuilder>>()
	val outputData = output
	private val log = StringBuilder()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			host = it.getString("host")
			port = it.getInt("port")
		}
	}

	private lateinit var binding: FragmentAdbTerminalBinding
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentAdbTerminalBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		outputData.observe(viewLifecycleOwner) {
			// data is never null, because postResult always passes the log; it is trimmed only for
			// display.
			val data = it.data!!.trim()
			val exception = it.error
			if (it.status == Status.ERROR) {
				// Any other exception type maps to 0, so no dialog is shown, but the log text
				// below still updates.
				val message = when (exception) {
					is AdbKeyException -> R.string.adb_error_key_store
					is SSLProtocolException -> R.string.adb_pairing_required
					is ConnectException -> R.string.cannot_connect_port
					else -> 0
				}
				if (message != 0) {
					MaterialAlertDialogBuilder(requireActivity())
						.setMessage(message)
						.setPositiveButton(android.R.string.ok, null)
						.show()
				}
			}
			binding.outputText.text = data
		}

		val shcScripts = ShellVivoFont.shellCommand()
		val adbHost = host.toString()
		val adbPort = port!!
		log.append("Starting with wireless adb...").append('\n').append('\n')
		println(shcScripts)
		// Posts the starting line before any network work, so it shows at once.
		postResult(null)

		// The retry below may run after the user has left this screen.
		val appContext = requireContext().applicationContext
		GlobalScope.launch(Dispatchers.IO) {
			val bscScripts = shcScripts

			// A key-store failure is wrapped in AdbKeyException so the observer picks the
			// key-store message, and the coroutine stops.
			val key = try {
				AdbKey(PreferenceAdbKeyStore(WirelessADBConstants.preferences))
			} catch (e: Throwable) {
				e.printStackTrace()
				log.append("\n").append(e.toString())
				postResult(AdbKeyException(e))
				return@launch
			}
			val client = AdbClient(adbHost, adbPort, key)
			// Connect to the device
			try {
				client.connect()
				// Each chunk of bytes is decoded with the platform default charset, appended and
				// posted as soon as it arrives.
				client.shellCommand(bscScripts) {
					log.append(String(it))
					postResult(null)
				}
			} catch (e: Throwable) {
				e.printStackTrace()
				log.append("\n").append(e.toString())
				postResult(e)
			}

			// The check runs on the whole log, so the retry can also follow a first attempt that
			// ended with an exception.
			if (log.contains(".sh: Permission denied")) {
				// Retry with a copy of the script and apk placed in the Download folder
				val time = System.currentTimeMillis()
				log.append("\n")
					.append("adb have no permission to access Android/data, how could this possible ?!")
					.append("\n")
					.append("try /sdcard/Download/$time instead...")
					.append("\n")
					.append("\n")
				postResult(null)
				val sm = appContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
				val volume = sm.primaryStorageVolume.directory
				// The folder is named after the current time in milliseconds, for example
				// Download/12345.
				val taker = File(volume, Environment.DIRECTORY_DOWNLOADS + File.separator + time)

				val scriptFile = ShellVivoFont.scriptFile
				val shellV1 = StorageUtils.readFile(scriptFile)
				// The non-greedy group takes the first quoted BASE_APK value; if there is none, no
				// retry happens.
				val pattern = "BASE_APK=\"(.*?)\"".toRegex(RegexOption.MULTILINE)
				val apkPath = pattern.find(shellV1)?.groups?.get(1)?.value

				if (apkPath != null) {
					val apkTargetFile = File(apkPath)
					val copiedApk = File(taker, apkTargetFile.name)
					StorageUtils.copyFile(File(apkPath), File(copiedApk.path))

					// The copied script removes its folder after running
					val shellV2 = "${shellV1.replace(apkPath, copiedApk.path)}\nrm -rf ${taker.path}"
					val newScript = File(taker, scriptFile.name)
					StorageUtils.writeText(newScript, shellV2)

					log.append("\n")
						.append("copy ${apkTargetFile.name} to ${taker.absoluteFile}")
						.append("\n")
						.append("Create ${scriptFile.name} in ${taker.absoluteFile}")
						.append("\n")
						.append("sh ${newScript.path}")
						.append("\n")
					postResult(null)

					val client = AdbClient(adbHost, adbPort, key)
					// Connect to the device
					try {
						client.connect()
						client.shellCommand("sh ${newScript.path}") {
							log.append(String(it))
							postResult(null)
						}
						client.close()
					} catch (e: Throwable) {
						e.printStackTrace()
						log.append("\n").append(e.toString())
						postResult(e)
					}
				}
			}
		}
	}

	/**
	 * postValue is called from the IO thread. When several posts come before the main thread runs,
	 * LiveData delivers only the latest. Each value carries the whole log, so no text is dropped.
	 */
	private fun postResult(throwable: Throwable?) {
		output.postValue(
			if (throwable == null) {
				Resource.success(log)
			} else {
				Resource.error(throwable, log)
			}
		)
	}

	companion object
}
