/*
 * Feeds the shared operator list screen with the full list of operators. Its UI states come from
 * the repository stream of the activity-scoped OperatorListViewModel, which the view model first
 * filters and then turns into states. Selected operators go to the activity-scoped ViewModelBase,
 * and refresh requests go to the same OperatorListViewModel. An empty list shows no error.
 */
package travel.nornerio.app.activities.purchase.operatorList.all

import androidx.lifecycle.LiveData
import component.ComponentHolder
import links.LinkRepository
import operators.OperatorListDataSource
import operators.OperatorListEventHandler
import app.agencies2.OperatorListRoute
import operators.OperatorListState
import app.agencies2.OperatorListViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import purchase.ViewModelBase
import travel.nornerio.app.activities.purchase.operatorList.common.OperatorListContentFragment
import util.toLiveData

class AllOperatorListFragment(
    componentHolder: ComponentHolder,
    dataSource: OperatorListDataSource,
    errorFormatter: OperatorListEventHandler,
    adapter: OperatorListRoute,
    analytics: LinkRepository,
) : OperatorListContentFragment(componentHolder, dataSource, errorFormatter, adapter, analytics) {

    /**
     * Scoped to the host activity through Koin, so every fragment of that activity that asks for
     * it gets the same instance.
     */
    private val viewModel by activityViewModel<OperatorListViewModel>()
    private val sharedViewModel by activityViewModel<ViewModelBase>()

    /**
     * The base fragment calls this for every operator that the adapter reports.
     */
    override val itemClickListener: (Any) -> Unit = { operator ->
        sharedViewModel.onOperatorSelected(operator)
    }

    /**
     * False, so an OperatorListEmpty state leaves the screen as the previous state left it.
     */
    override val shouldShowEmptyError: Boolean = false

    override fun getUiStates(): LiveData<OperatorListState> {
        // Reading the lazy delegate once means both method references below bind to the same view
        // model.
        val operatorListViewModel = viewModel
        // Maps the repository's operators into UI states and exposes them as LiveData
        return operatorListViewModel.operatorRepository.operators()
            .map(operatorListViewModel::filterOperators)
            .map(operatorListViewModel::toUiState)
            .toLiveData()
    }

    /**
     * The base fragment calls this after an error-button click, once the delay has passed.
     */
    override fun refresh() = viewModel.refresh()
}
