package com.valrarel.zfont2.wirelressADB.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valrarel.zfont2.R
import com.valrarel.zfont2.wirelressADB.adb.AdbKeyException
import java.net.ConnectException
import java.net.InetAddress
import javax.net.ssl.SSLException
import rikka.lifecycle.Resource
import rikka.lifecycle.Status

/**
 * The result of one port check ("whoami" over the connect port). A success opens the terminal on
 * that port; a failure explains itself in a dialog.
 */
class PairingResultObserver(
    private val fragment: PairingADBFragment,
    private val port: Int
) : Observer<Resource<StringBuilder>> {
    // The result of an earlier check, handed to this observer as soon as it is registered.
    private val earlier = fragment.result.value

    override fun onChanged(result: Resource<StringBuilder>) {
        if (result === earlier) return
        // Each check registers its own observer, so this one stops after its first result.
        fragment.result.removeObserver(this)
        fragment.connectingDialog?.dismiss()
        if (!fragment.isAdded) return
        if (result.status == Status.SUCCESS) {
            fragment.mdns?.stopDiscovery()
            val args = Bundle()
            args.putString("host", InetAddress.getLoopbackAddress().hostName)
            args.putInt("port", port)
            NavHostFragment.findNavController(fragment).navigate(R.id.terminalADBFragment, args)
            return
        }
        val message = when (result.error) {
            is AdbKeyException -> fragment.getString(R.string.adb_error_key_store)
            is SSLException -> fragment.getString(R.string.adb_pairing_required)
            is ConnectException -> fragment.getString(R.string.cannot_connect_port)
            else -> result.data?.toString()?.trim() ?: result.error.toString()
        }
        MaterialAlertDialogBuilder(fragment.requireActivity())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
