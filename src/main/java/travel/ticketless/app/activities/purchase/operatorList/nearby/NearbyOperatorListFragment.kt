/*
 * Shows operators near the user by feeding each location update from the activity-scoped view
 * model's location manager through OperatorListMapper, which yields operator list states that the
 * list fragment consumes as LiveData. The getUiStates and refresh methods override
 * OperatorListContentFragment and both cast the injected view model to OperatorListViewModel.
 * Refresh goes straight to the view model and does not touch the location stream.
 */
package travel.ticketless.app.activities.purchase.operatorList.nearby

import androidx.lifecycle.LiveData
import callbacks.IndexedCallback
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import config.ComponentHolder
import links.LinkRepository
import util.toLiveData
import app.agencies2.OperatorListEventHandler
import app.agencies2.OperatorListMapper
import app.agencies2.OperatorListRoute
import operators.OperatorListScheduler
import operators.OperatorListState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.agencies2.OperatorListViewModel
import app.agencies2.OperatorListViewModel2
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import purchase.ViewModelBase
import travel.ticketless.app.activities.purchase.operatorList.common.OperatorListContentFragment

class NearbyOperatorListFragment(componentHolder: ComponentHolder, scheduler: OperatorListScheduler, eventHandler: OperatorListEventHandler, route: OperatorListRoute, linkRepository: LinkRepository) :
    OperatorListContentFragment(componentHolder, scheduler, eventHandler, route, linkRepository) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    override val shouldShowEmptyError: Boolean = true
    /**
     * Koin's activityViewModel scopes this instance to the host activity, so every fragment in
     * that activity that asks for the same type shares it.
     */
    private val viewModel: OperatorListViewModel by activityViewModel()
    /**
     * Activity-scoped like viewModel, and internal so other code in this module can reach the same
     * shared instance.
     */
    internal val sharedViewModel: ViewModelBase by activityViewModel()
    override val itemClickListener = IndexedCallback(28, this)

    // Reloads the operator list whenever the location manager emits a new location.
    override fun getUiStates(): LiveData<OperatorListState> {
        // The activity-scoped view model must also be an OperatorListViewModel, and its location
        // manager an ZenbeVoLocationManager; otherwise this cast throws ClassCastException.
        // refresh relies on the same cast.
        val operatorListViewModel = viewModel as OperatorListViewModel
        val observable = (operatorListViewModel.locationManager as ZenbeVoLocationManager).locationUpdates
            .switchMap(OperatorListMapper(operatorListViewModel, 1) as Function<Any, Observable<OperatorListState>>)
        return observable.toLiveData()
    }

    override fun refresh() {
        (viewModel as OperatorListViewModel).refresh()
    }

}
