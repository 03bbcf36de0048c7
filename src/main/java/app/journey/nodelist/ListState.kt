package app.journey.nodelist

import app.resource.ValueHolder
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel

/** A node picker's search results as the planner keeps them (loading, the items, or the failure). */
typealias ListState = ValueHolder<List<SearchItemModel>>
