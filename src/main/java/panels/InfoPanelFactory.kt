package panels

import app.dispatch.ItemDispatcher

/** The info panel header's routes row, under the name the main screen's panel definition builds it by. */
typealias InfoPanelFactory = adapters.RoutesListAdapter

/** The routes row, its rows diffed on [dispatcher]'s threads. */
fun InfoPanelFactory(dispatcher: ItemDispatcher): InfoPanelFactory = adapters.RoutesListAdapter(itemDispatcher = dispatcher)
