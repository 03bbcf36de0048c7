package app.walletstate

import app.codec.TamperReason
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel

/** The wallet's view model (it holds the device's tamper state) under the name the wallet's tip uses. */
typealias WalletStateViewModel = TicketWalletViewModel

/** The device's tamper state as the security checks last gave it; null before the first check. */
val TicketWalletViewModel.tamperReason: TamperReason?
    get() = securityProvider.tamperStateSubject.value?.state
