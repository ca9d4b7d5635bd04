/*
 * Fragment for pairing wireless ADB on Android R and later. It builds its view binding by hand,
 * then shows either the pairing-code views or the port-entry card, depending on whether
 * notifications can be shown. It starts mDNS handling for the TLS connect service, feeding the
 * port LiveData, and wires click listeners. checkPort connects to the local adbd with a stored key
 * and runs whoami. Its outcome, together with the shared log, reaches result observers through
 * resultData.
 */
package com.valrarel.zfont2.wirelressADB.ui

import android.annotation.TargetApi
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import com.valrarel.zfont2.R
import com.valrarel.zfont2.databinding.FragmentAdbPairingBinding
import com.valrarel.zfont2.ui.freesites.MdnsPortObserver
import com.valrarel.zfont2.pluginInstaller.WirelessADBConstants
import com.valrarel.zfont2.wirelressADB.adb.AdbClient
import com.valrarel.zfont2.wirelressADB.adb.AdbKey
import com.valrarel.zfont2.wirelressADB.adb.AdbKeyException
import com.valrarel.zfont2.wirelressADB.adb.AdbMdns
import com.valrarel.zfont2.wirelressADB.adb.PreferenceAdbKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rikka.lifecycle.Resource
import rikka.lifecycle.Status
import java.net.InetAddress

@TargetApi(Build.VERSION_CODES.R)
class PairingADBFragment : Fragment() {
    lateinit var binding: FragmentAdbPairingBinding

    /**
     * Set in onViewCreated: true only when app notifications are enabled and the "adb_pairing"
     * channel is either absent or not at IMPORTANCE_NONE.
     */
    var notificationsEnabled = false

    var mdns: AdbMdns? = null

    var pairingDialog: AlertDialog? = null
    var connectingDialog: AlertDialog? = null
    var notificationDialog: AlertDialog? = null

    var pairingInProgress = false

    /**
     * Passed to AdbMdns and observed by MdnsPortObserver for the view's lifetime.
     */
    val port = MutableLiveData<Int>()

    // Connects to the local adbd on the given port and runs "whoami" to verify the connection
    fun checkPort(port: Int) {
        // Dropping earlier observers keeps repeated calls from stacking, so only one
        // PairingResultObserver, bound to this port, gets each result.
        result.removeObservers(viewLifecycleOwner)
        result.observe(viewLifecycleOwner, PairingResultObserver(this, port))

        // Key loading and socket work run on the IO dispatcher; being in GlobalScope, the
        // coroutine is not cancelled when the fragment goes away.
        GlobalScope.launch(Dispatchers.IO) {
            // If the key cannot be built, an AdbKeyException wrapping the cause is posted and no
            // connection is tried.
            val key: AdbKey = try {
                AdbKey(PreferenceAdbKeyStore(WirelessADBConstants.preferences), "zFontWirelessADB")
            } catch (e: Throwable) {
                e.printStackTrace()
                log.append('\n').append(e.toString())
                setResult(AdbKeyException(e))
                return@launch
            }
            // Always targets the loopback host, so only the device's own adbd is checked.
            val client = AdbClient(InetAddress.getLoopbackAddress().hostName, port, key)
            try {
                client.connect()
                // The shell output bytes are decoded into the log before success is posted, so
                // observers see them in the resource data.
                client.shellCommand("whoami") {
                    log.append(String(it))
                    setResult(null)
                }
            } catch (e: Throwable) {
                // Any failure from connect or the shell command posts an error carrying the log
                // gathered so far.
                e.printStackTrace()
                log.append('\n').append(e.toString())
                setResult(e)
            }
        }
    }

    val resultData = MutableLiveData<Resource<StringBuilder>>()
    val result: LiveData<Resource<StringBuilder>> = resultData
    /**
     * One builder shared by all attempts and never cleared here, so every Resource holds the same,
     * growing instance.
     */
    val log = StringBuilder()

    /**
     * Uses postValue so the IO coroutine can call it; null means SUCCESS, any throwable means
     * ERROR, and both carry the log.
     */
    fun setResult(e: Throwable?) {
        resultData.postValue(
            if (e == null) Resource(Status.SUCCESS, log, null)
            else Resource(Status.ERROR, log, e))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_adb_pairing, container, false)

        // Fails on the first required view that the layout lacks
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Arguments are positional, so their order must match the binding constructor's view
        // order.
        binding = FragmentAdbPairingBinding(
            view as NestedScrollView,
            findRequired(R.id.adb_pair_container),
            findRequired(R.id.pairBtn),
            findRequired(R.id.pairingCodeTextView),
            findRequired(R.id.portNumberCard),
            findRequired(R.id.pairingCodeCard),
            findRequired(R.id.portNumberEditText),
            findRequired(R.id.pairingCodeEditText),
            findRequired(R.id.subCardView),
            findRequired(R.id.binaryContainer),
            findRequired(R.id.portContainer)
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh AdbMdns is created each time the view is created, replacing any earlier one.
        mdns = AdbMdns(requireContext(), "_adb-tls-connect._tcp", port)
        port.observe(viewLifecycleOwner, MdnsPortObserver(this))

        // Check whether the pairing notification can be shown
        val manager = requireContext().getSystemService(NotificationManager::class.java)!!
        // A missing channel counts as enabled, since only an existing channel set to none blocks
        // notifications.
        val channel = manager.getNotificationChannel("adb_pairing")
        notificationsEnabled = manager.areNotificationsEnabled()
                && (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE)

        // With notifications on, the code entry views are shown and the port card hidden; with
        // them off, the reverse.
        binding.pairingCodeEditText.visibility = if (notificationsEnabled) View.VISIBLE else View.GONE
        binding.subCardView.visibility = if (notificationsEnabled) View.VISIBLE else View.GONE
        binding.binaryContainer.visibility = if (notificationsEnabled) View.VISIBLE else View.GONE
        binding.pairingCodeTextView.visibility =
            if (notificationsEnabled) View.VISIBLE else View.GONE
        binding.portNumberCard.visibility = if (!notificationsEnabled) View.VISIBLE else View.GONE

        // One listener class serves all three views, told apart by the integers 0, 1 and 2.
        binding.pairBtn.setOnClickListener(PairingClickListener(this, 0))
        binding.pairingCodeCard.setOnClickListener(PairingClickListener(this, 1))
        binding.portNumberEditText.setOnClickListener(PairingClickListener(this, 2))

        // Posting queues the start on the UI thread, so it runs after onViewCreated returns.
        binding.adbPairContainer.post(PairingStartRunnable(this, binding))
    }

    companion object {
        internal const val DEFAULT_STATE = 0
    }
}
