package wallet;

import io.reactivex.rxjava3.functions.Function8;

import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel;

/**
 * Implements RxJava's eight-argument function and keeps the view model it was given.
 */
public final class WalletCombiner2 implements Function8 {
    public final TicketWalletViewModel wallet;

    public WalletCombiner2(TicketWalletViewModel ticketWalletViewModel) {
        this.wallet = ticketWalletViewModel;
    }
}
