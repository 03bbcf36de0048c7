package app.util2

import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel

/** A search result (a place, stop or custom location), as searchLocations lists them. */
typealias SearchLocation = SearchItemModel
