package walletmodel

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import wallet.WalletStateMapper

/**
 * The wallet view model's switch maps, the stream-giving kinds of [WalletStateMapper]: kind 1 from
 * the app state, kind 2 the suggested-ticket stream.
 */
class WalletSwitchMapper(viewModel: TicketWalletViewModel, kind: Int) : Function<Any, ObservableSource<*>> {
    private val mapper = WalletStateMapper(viewModel, kind)

    override fun apply(input: Any): ObservableSource<*> = mapper.apply(input) as ObservableSource<*>
}
