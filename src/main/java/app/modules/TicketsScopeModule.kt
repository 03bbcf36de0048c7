package app.modules

import app.error.UiEventHandler
import app.wallet.WalletNavigator
import org.koin.dsl.ScopeDSL

/**
 * The tickets tab's definitions in the MainActivity scope beyond those MainModuleLambda's block
 * lists itself (view models, fragments, list adapters, the wallet navigator and tab state): the
 * ticket lists' error mapper (TicketListFragment injects wallet.ErrorMapper = UiEventHandler), which
 * is the wallet's own, WalletNavigator (bound there only as WalletItem, a UiEventHandler). The tab's
 * other lookups are the block's or the root modules'.
 */
fun ScopeDSL.ticketsScopeModule() {
    scoped<UiEventHandler> { get<WalletNavigator>() }
}
