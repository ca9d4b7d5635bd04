package com.valrarel.zfont2.ui.freesites

import androidx.lifecycle.Observer
import com.valrarel.zfont2.wirelressADB.ui.PairingADBFragment

/**
 * Follows the connect port that mDNS finds for the pairing screen: a found port (above 0) is
 * checked at once; a lost one (-1) is left alone.
 */
class MdnsPortObserver(private val fragment: PairingADBFragment) : Observer<Int> {
    private var lastChecked = -1

    override fun onChanged(port: Int) {
        if (port <= 0 || port == lastChecked) return
        lastChecked = port
        fragment.checkPort(port)
    }
}
