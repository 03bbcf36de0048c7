/*
 * Renders a stream of operator list states into a RecyclerView, a progress bar and an error view.
 * Subclasses supply the states, the refresh action, the click handler and whether an empty list
 * shows an error. When the view is created, it attaches the constructor's adapter, observes
 * getUiStates() for the life of the view, and subscribes to error-button clicks and adapter
 * selections. handleState then switches the three views for each state. A delayed error-button
 * click ends in refresh(), and an adapter selection ends in itemClickListener.
 */
package travel.nornerio.app.activities.purchase.operatorList.common

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import component.ComponentHolder
import databinding.FragmentPurchaseOperatorListContentBinding
import decoration.ItemSpaceDecorator
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import app.agencies2.CallbackHandler
import links.LinkRepository
import operators.OperatorListDataSource
import operators.OperatorListEmpty
import operators.OperatorListEventHandler
import app.agencies2.OperatorListRepository
import app.agencies2.OperatorListModel as OperatorListState
import tags.EmptyTag
import tags.RetryTag
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioFragment
import util.getErrorMessage
import viewutil.clickEvents
import app.util3.resetAccessibilityLive

/**
 * scheduler goes to clickEvents. adapterRef both receives items from handleState and emits
 * selections. analyticsRef logs retry clicks, and errorFormatterRef turns an error into error-view
 * content.
 */
abstract class OperatorListContentFragment(
    val scheduler: ComponentHolder,
    private val dataSourceRef: OperatorListDataSource,
    private val errorFormatterRef: OperatorListEventHandler,
    private val adapterRef: OperatorListRepository,
    private val analyticsRef: LinkRepository
) : BaseNornerioFragment(R.layout.fragment_purchase_operator_list_content) {
    val binding by fragmentBinding(FragmentPurchaseOperatorListContentBinding::bind)

    /** The operator list's data source (the second constructor argument), which opens a chosen operator's purchase. */
    val dataSource: OperatorListDataSource get() = dataSourceRef

    /** The config holder (the first constructor argument), as the delayed-refresh mapping reads it. */
    val configProvider: ComponentHolder get() = scheduler

    /**
     * Called once per created view and observed with viewLifecycleOwner, so each view gets its own
     * observation.
     */
    abstract fun getUiStates(): LiveData<OperatorListState>

    abstract fun refresh()

    abstract val itemClickListener: (Any) -> Unit

    /**
     * When false, OperatorListEmpty changes no view at all.
     */
    protected abstract val shouldShowEmptyError: Boolean

    override fun onDestroyView() {
        // Detaches the fragment-held adapter from the RecyclerView that is being destroyed; the
        // next onViewCreated attaches it to the new one.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            // adapterRef must also be a RecyclerView.Adapter, or this cast throws a
            // ClassCastException.
            adapter = adapterRef as RecyclerView.Adapter<*>
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                ItemSpaceDecorator(
                    resources.getDimensionPixelSize(R.dimen.item_vertical_space),
                    0,
                    0,
                    1
                )
            )
            setHasFixedSize(true)
            resetAccessibilityLive()
        }

        // Observation ends when the view is destroyed, so handleState never touches the binding of
        // a destroyed view.
        getUiStates().observe(viewLifecycleOwner, Observer(::handleState))

        // Emits the tag of the error view's button, which tells a retry from an empty-list action
        clickEvents(binding.errorView.button, scheduler)
            .map { binding.errorView.button.tag }
            .doOnNext { analyticsRef.logOperatorListErrorRetryAction() }
            .delay(CallbackHandler(5, this) as Function<Any, Observable<Any>>)
            .subscribe(::onOperatorListErrorEvent)
            .addTo(disposables)

        // Each operator the adapter emits goes to the subclass's itemClickListener.
        adapterRef.observeOperators()
            .subscribe { operator ->
                itemClickListener(operator)
            }.addTo(disposables)
    }


    /**
     * The tag is not read here: a click with EmptyTag and a click with RetryTag both end in the
     * same refresh().
     */
    private fun onOperatorListErrorEvent(viewTag: Any) {
        refresh()
    }

    private fun handleState(operatorListState: OperatorListState) {
        when (operatorListState) {
            // Only the error view changes here; the progress bar and the list keep whatever
            // visibility the previous state gave them.
            OperatorListEmpty -> {
                when (shouldShowEmptyError) {
                    true -> {
                        with(binding) {
                            errorView.visibility = View.VISIBLE
                            errorView.setIconDrawable(R.drawable.no_results)
                            errorView.setErrorTitle(getString(R.string.error_operator_list_empty_title))
                            errorView.setErrorMessage(getString(R.string.error_operator_list_empty_message))
                            errorView.setButtonText(getString(R.string.error_operator_list_empty_button_label))
                            errorView.button.tag = EmptyTag
                        }
                    }
                    false -> Unit
                }
            }
            is OperatorListState.LoadingState -> {
                // A loading state may carry no items yet. In that case null is passed on as an
                // empty list, so the spinner and the list show together.
                val items = operatorListState.items ?: emptyList();
                adapterRef.loadOperators(items, null)
                with(binding) {
                    errorView.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                }
            }
            is OperatorListState.LoadedState -> {
                // Loaded items replace whatever the loading state passed to the adapter, and the
                // spinner is hidden.
                adapterRef.loadOperators(operatorListState.items, null)
                with(binding) {
                    errorView.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            }
            is OperatorListState.ErrorState -> {
                // The list and the spinner are hidden, so only the formatted error is shown, with
                // the generic message allowed.
                with(binding) {
                    progressBar.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    errorView.apply {
                        set(
                            errorFormatterRef.getErrorMessage(
                                operatorListState.error,
                                includeGenericError = true
                            )
                        )
                        // Marks the button as a retry, unlike the EmptyTag that the empty-list
                        // branch sets.
                        button.tag = RetryTag
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /** The error button's tag: which refresh a click on it asks for (EmptyTag or RetryTag). */
    typealias ErrorButtonIntent = operatorrefresh.RefreshRequest
}
