package results

import androidx.lifecycle.Observer
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import wallet.WalletFragmentCallback

/**
 * Observers of a screen's loaded values, one per [kind]. 1: the wallet's ticket list state, which
 * the wallet screen watches from its resume: the first failure after the screen comes up forces a
 * ticket refresh (WalletFragmentCallback mode 3; guess from its "first time" flag, wasResumed).
 */
class ResultObserver(private val kind: Int, private val fragment: WalletFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> WalletFragmentCallback(fragment, 3).invoke(value)
            else -> throw IllegalArgumentException("ResultObserver kind $kind")
        }
    }
}
