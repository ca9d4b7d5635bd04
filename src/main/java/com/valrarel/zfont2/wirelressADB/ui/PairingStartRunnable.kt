package com.valrarel.zfont2.wirelressADB.ui

import com.valrarel.zfont2.databinding.FragmentAdbPairingBinding

/**
 * Posted once the pairing screen is laid out: starts looking for the wireless-debugging connect
 * port and lays the container out again with the visibilities just set.
 */
class PairingStartRunnable(
    private val fragment: PairingADBFragment,
    private val binding: FragmentAdbPairingBinding
) : Runnable {
    override fun run() {
        fragment.mdns?.startDiscovery()
        binding.adbPairContainer.requestLayout()
    }
}
