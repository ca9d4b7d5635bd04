package com.valrarel.zfont2.wirelressADB.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valrarel.zfont2.R
import com.valrarel.zfont2.databinding.AdbWirelessPortDialogBinding
import com.valrarel.zfont2.pluginInstaller.WirelessADBConstants
import com.valrarel.zfont2.wirelressADB.adb.AdbKey
import com.valrarel.zfont2.wirelressADB.adb.AdbPairingClient
import com.valrarel.zfont2.wirelressADB.adb.PreferenceAdbKeyStore
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The pairing screen's clicks: 0 pairs with the port and code typed in, 1 opens the developer
 * settings where wireless debugging shows them, 2 asks for the connect port of a device already
 * paired and checks it.
 */
class PairingClickListener(
    private val fragment: PairingADBFragment,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (which) {
            0 -> pair()
            1 -> WirelessADBConstants.openDevelopmentSettings(fragment.requireActivity())
            2 -> showPortDialog(fragment)
        }
    }

    private fun pair() {
        val binding = fragment.binding
        val port = binding.portNumberEditText.text?.toString()?.trim()?.toIntOrNull()
        val code = binding.pairingCodeEditText.text?.toString()?.trim()
        if (port == null || port !in 1..65535) {
            binding.portNumberEditText.error = fragment.getString(R.string.adb_invalid_port)
            return
        }
        if (code.isNullOrEmpty()) {
            binding.pairingCodeEditText.error = fragment.getString(R.string.adb_invalid_code)
            return
        }
        if (fragment.pairingInProgress) return
        fragment.pairingInProgress = true
        fragment.pairingDialog = MaterialAlertDialogBuilder(fragment.requireActivity())
            .setMessage(R.string.adb_pairing)
            .setCancelable(false)
            .show()

        val main = Handler(Looper.getMainLooper())
        GlobalScope.launch(Dispatchers.IO) {
            var error: Throwable? = null
            val paired = try {
                val key = AdbKey(PreferenceAdbKeyStore(WirelessADBConstants.preferences), "zFontWirelessADB")
                AdbPairingClient(InetAddress.getLoopbackAddress().hostName, port, code, key).use { it.start() }
            } catch (e: Throwable) {
                e.printStackTrace()
                error = e
                false
            }
            main.post {
                fragment.pairingInProgress = false
                fragment.pairingDialog?.dismiss()
                if (!fragment.isAdded) return@post
                val message = when {
                    paired -> fragment.getString(R.string.adb_pairing_success)
                    error != null -> fragment.getString(R.string.adb_pairing_failed, error.toString())
                    else -> fragment.getString(R.string.adb_pairing_wrong_code)
                }
                fragment.log.append(message).append('\n')
                val dialog = MaterialAlertDialogBuilder(fragment.requireActivity()).setMessage(message)
                if (paired) {
                    // mDNS may still find the connect port; until it does, the user can type it.
                    fragment.mdns?.startDiscovery()
                    dialog.setPositiveButton(R.string.adb_enter_connect_port) { _, _ -> showPortDialog(fragment) }
                } else {
                    dialog.setPositiveButton(android.R.string.ok, null)
                }
                dialog.show()
            }
        }
    }

    companion object {
        /** Asks for the connect port shown under Wireless debugging and checks it. */
        fun showPortDialog(fragment: PairingADBFragment) {
            val dialogBinding = AdbWirelessPortDialogBinding.inflate(fragment.layoutInflater)
            MaterialAlertDialogBuilder(fragment.requireActivity())
                .setTitle(R.string.adb_connect_port_title)
                .setView(dialogBinding.root)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val port = dialogBinding.portInput.text?.toString()?.trim()?.toIntOrNull()
                    if (port == null || port !in 1..65535) {
                        MaterialAlertDialogBuilder(fragment.requireActivity())
                            .setMessage(R.string.adb_invalid_port)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    } else {
                        fragment.connectingDialog = MaterialAlertDialogBuilder(fragment.requireActivity())
                            .setMessage(R.string.adb_connecting)
                            .setCancelable(false)
                            .show()
                        fragment.checkPort(port)
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
