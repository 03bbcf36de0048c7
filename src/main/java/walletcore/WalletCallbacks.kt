package walletcore

import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import app.codec.TamperReason
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import wallet.NavigationItemCompanion
import wallet.WalletFragmentCallback

/**
 * The wallet screen's observers and click handlers, one per [kind]; each runs the wallet's
 * callback ([WalletFragmentCallback]) whose input it is given:
 * 0: a ticket openTicket looked up (callback mode 1: open it, or its not-started dialog);
 * 1: what the wallet shows (mode 0: sign-in, tamper block, verify email or the lists);
 * 2: an add-card error: the pager goes to the active list, which shows the error (guess);
 * 3: a ticket refresh's result (mode 3: the first failure forces a refresh);
 * 5: whether several ticketing types are offered (mode 5: the toolbar with the type menu);
 * 6-9: the sign-in, tamper retry, get-tickets and verify-email buttons (modes 6-9; the retry's
 *   block shown again while the clock is still wrong).
 */
class WalletCallbacks(private val fragment: WalletFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> WalletFragmentCallback(fragment, 1).invoke(value)
            1 -> WalletFragmentCallback(fragment, 0).invoke(value)
            2 -> fragment.binding.viewPager.setCurrentItem(1, false)
            7 -> {
                WalletFragmentCallback(fragment, 7).invoke(value)
                // The retry's check gives its state anew; a clock still wrong shows the block again,
                // which ends the retry's progress (the wallet's state itself is unchanged).
                (fragment.walletViewModel as TicketWalletViewModel).securityProvider.tamperStateSubject.skip(1).firstElement()
                    .filter { it.state == TamperReason.DETECTED || it.state == TamperReason.SUSPECTED }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { WalletFragmentCallback(fragment, 0).invoke(NavigationItemCompanion) }
                    .addTo(fragment.compositeDisposable)
            }
            3, 5, 6, 8, 9 -> WalletFragmentCallback(fragment, kind).invoke(value)
            else -> throw IllegalArgumentException("WalletCallbacks kind $kind")
        }
    }
}
