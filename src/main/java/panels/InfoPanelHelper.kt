package panels

import app.dispatch.ItemDispatcher

/** The info panel header's custom links row, under the name the main screen's panel definition builds it by. */
typealias InfoPanelHelper = adapters.CustomLinksListAdapter

/** The custom links row, its rows diffed on [dispatcher]'s threads. */
fun InfoPanelHelper(dispatcher: ItemDispatcher): InfoPanelHelper = adapters.CustomLinksListAdapter(itemDispatcher = dispatcher)
