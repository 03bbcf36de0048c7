/*
 * Routes one kind of fragment event per instance, picked by the integer type given at
 * construction. Type 0 sends search text into the view model's searchQuery, 1 logs a search
 * toolbar state change, 2 handles a row click, 3 starts an agency load, and every other value
 * renders a ValueHolder of agencies into the loading indicator, list and error view. Each branch
 * casts param to the type it expects, so a mismatched argument throws ClassCastException.
 */
package app.agencies

import android.content.Intent
import android.text.Editable
import android.view.View
import app.agency.AgencyStore
import app.navigation.MainNavigator
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util2.ErrorMessages
import app.util2.OptionalUtil
import app.util2.fadeOut
import app.util3.IntentUtils
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import travel.nornerio.app.activities.agencyInfo.AgencyInfoActivity
import travel.nornerio.app.activities.main.agencies.AgenciesContract
import travel.nornerio.app.activities.main.agencies.AgenciesFragment
import travel.nornerio.app.ui.views.SearchToolbarView

class AgenciesEventHandler(val fragment: AgenciesFragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                // A null Editable gives a null query here before it is converted to an Optional.
                val query = (param as Editable?)?.toString()
                val viewModel = fragment.viewModel as AgencyListViewModel
                // The view model switchMaps on searchQuery, so each new value replaces the
                // filtering stream started by the previous one.
                viewModel.searchQuery.onNext(OptionalUtil.toOptional(query) as java.util.Optional<String>)
            }

            1 -> {
                val state = param as SearchToolbarView.State
                fragment.analytics.logEvent("operators_search_state_changed") {
                    putString("state", state.name)
                }
            }

            2 -> {
                // param must be a Pair of an agency and an AgenciesContract.Adapter.ClickType.
                val (agency, clickType) = param as Pair<*, *>
                when (clickType as AgenciesContract.Adapter.ClickType) {
                    AgenciesContract.Adapter.ClickType.ABOUT -> {
                        val model = agency as AgencyModel
                        // The navigator must be a MainNavigator, because its activity is used to
                        // launch the info screen.
                        val activity = (fragment.navigator as MainNavigator).activity
                        val enterTransition: ActivityTransition = ActivityTransition.SlideUp
                        val exitTransition = ActivityTransition.SlideDown
                        val intent = Intent(activity, AgencyInfoActivity::class.java)
                        // Only the exit transition travels in the intent; the enter transition is
                        // applied here, right after startActivity.
                        intent.putExtra("EXIT_TRANSITION_EXTRA", exitTransition)
                        IntentUtils.putAgencyId(intent, model.id)
                        intent.putExtra("AGENCY_HIDE_TICKETS_ACTION", false)
                        activity.startActivity(intent)
                        enterTransition.applyTransition(activity)
                        fragment.analytics.logEvent("operators_row_about_tapped")
                    }

                    AgenciesContract.Adapter.ClickType.TICKETS -> {
                        agency as AgencyModel
                        fragment.analytics.logEvent("operators_row_tickets_tapped")
                    }
                }
            }

            3 -> {
                val viewModel = fragment.viewModel as AgencyListViewModel
                // The subscription goes into the view model's disposables, which onCleared clears.
                val disposable = (viewModel.agencyRepository as AgencyStore).loadAgencies().subscribe()
                viewModel.disposables.add(disposable)
            }

            else -> {
                val resource = param as ValueHolder<List<AgencyModel>>
                // Any state other than LoadingState fades the indicator out, including Failure.
                val isLoading = resource is LoadingState
                fragment.binding.loading.run {
                    if (isLoading) {
                        visibility = View.VISIBLE
                    } else {
                        fadeOut()
                    }
                }

                val agencies = resource.data
                // With data present, a non-empty list is shown. An empty list hides both views
                // while the search is collapsed, but shows the error state while it is expanded.
                if (agencies != null) {
                    if (agencies.isNotEmpty()) {
                        fragment.adapter.submitList(agencies)
                        fragment.binding.run {
                            errorView.visibility = View.GONE
                            recyclerAgencies.visibility = View.VISIBLE
                        }
                    } else {
                        when (fragment.binding.toolbar.searchState) {
                            SearchToolbarView.State.COLLAPSED -> fragment.binding.run {
                                recyclerAgencies.visibility = View.GONE
                                errorView.visibility = View.GONE
                            }

                            SearchToolbarView.State.EXPANDED -> fragment.showErrorState()
                        }
                    }
                } else when (resource) {
                    is LoadingState -> fragment.binding.run {
                        recyclerAgencies.visibility = View.GONE
                        errorView.visibility = View.GONE
                    }

                    is Success -> fragment.showErrorState()

                    is Failure -> fragment.binding.run {
                        recyclerAgencies.visibility = View.GONE
                        val error = ErrorMessages.create(
                                fragment.screenName,
                                resource.error,
                                expandedSearch = true)
                        errorView.set(error)
                        errorView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
