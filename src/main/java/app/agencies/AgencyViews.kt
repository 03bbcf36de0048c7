package app.agencies

import co.zenbevo.android.lib.agencies_api.AgencyModel
import travel.nornerio.app.ui.views.InlineErrorView
import travel.nornerio.app.ui.views.SearchToolbarView
import travel.ticketless.app.databinding.FragmentAgenciesListBinding

// The agencies screen's views and models under the names its handlers (AgenciesEventHandler) use.

/** The list's error view. */
internal val FragmentAgenciesListBinding.errorView: InlineErrorView get() = error

/** The search toolbar at the top of the list. */
internal val FragmentAgenciesListBinding.toolbar: SearchToolbarView get() = search

/** The agency's id. */
internal val AgencyModel.id: String get() = agencyId
