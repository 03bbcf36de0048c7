package pagecallbacks

/**
 * The wallet's page callback (kind 1: the selected page is kept as SELECTED_WALLET_ITEM and its
 * screen view logged; the drag flag is cleared when the pager settles), under the name the wallet uses.
 */
typealias PageCallbacks = app.search.ui.FragmentCallbackDispatcher
