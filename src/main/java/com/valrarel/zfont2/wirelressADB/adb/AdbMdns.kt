/*
 * Watches the network over DNS-SD for services of the given type and publishes, through the port
 * LiveData, the port of one hosted on this device that something already listens on, or -1 when
 * that service disappears. startDiscovery and stopDiscovery toggle the active flag, while the
 * discovery listener's callbacks keep discovering in sync with NsdManager's reported state. Each
 * found service is resolved, and results arriving while inactive are dropped. Values come from NSD
 * callback threads, so they are posted with postValue.
 */
package com.valrarel.zfont2.wirelressADB.adb

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.ServerSocket

@RequiresApi
class AdbMdns(
        context: Context, private val serviceType: String, private val port: MutableLiveData<Int>,
) {
    private val nsdManager = context.getSystemService(NsdManager::class.java)!!
    private val discoveryListener = DiscoveryListener(this)

    private var discovering = false
    private var active = false

    /**
     * Name of the service whose port was last posted; only the loss of this service resets the
     * port to -1.
     */
    private var serviceName: String? = null

    /**
     * Calling again while active does nothing, and no NsdManager request is made while discovery
     * is still reported as running.
     */
    fun startDiscovery() {
        if (active) return

        active = true
        if (!discovering)
            nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
    }

    fun stopDiscovery() {
        if (!active) return

        active = false
        if (discovering)
            nsdManager.stopServiceDiscovery(discoveryListener)
    }

    class DiscoveryListener(private val mdns: AdbMdns) : NsdManager.DiscoveryListener {
        override fun onStartDiscoveryFailed(regType: String, errorCode: Int) {}
        override fun onStopDiscoveryFailed(regType: String, errorCode: Int) {}

        override fun onDiscoveryStarted(regType: String) {
            mdns.discovering = true
        }

        override fun onDiscoveryStopped(regType: String) {
            mdns.discovering = false
        }

        override fun onServiceFound(nsdServiceInfo: NsdServiceInfo) {
            mdns.nsdManager.resolveService(nsdServiceInfo, ResolveListener(mdns))
        }

        override fun onServiceLost(nsdServiceInfo: NsdServiceInfo) {
            if (nsdServiceInfo.serviceName == mdns.serviceName)
                mdns.port.postValue(-1)
        }
    }

    class ResolveListener(private val mdns: AdbMdns) : NsdManager.ResolveListener {

        override fun onResolveFailed(nsdServiceInfo: NsdServiceInfo, errorCode: Int) {}

        override fun onServiceResolved(nsdServiceInfo: NsdServiceInfo) {
            if (!mdns.active) return

            // The service counts as local only if its resolved host address equals an address of
            // some network interface on this device.
            val isLocal = NetworkInterface.getNetworkInterfaces().asSequence().any { networkInterface ->
                        networkInterface.inetAddresses.asSequence().any { inetAddress ->
                            nsdServiceInfo.host.hostAddress == inetAddress.hostAddress
                        }
                    }

            if (!isLocal) return

            val port = nsdServiceInfo.port

            // Binding succeeds only when nothing listens on the port yet
            val portNotConflict = try {
                ServerSocket().use { serverSocket ->
                    val inetSocketAddress = InetSocketAddress(InetAddress.getLoopbackAddress(), port)
                    serverSocket.bind(inetSocketAddress, 1)
                }
                true
            } catch (e: IOException) {
                false
            }

            // A successful bind means nothing listens on that loopback port, so the service is
            // ignored; only a failed bind, such as an IOException because the port is in use, lets
            // the port be posted.
            if (portNotConflict) return

            mdns.serviceName = nsdServiceInfo.serviceName
            mdns.port.postValue(nsdServiceInfo.port)
        }
    }
}
