package handlers

import android.view.View
import app.agencies2.ErrorState
import app.agencies2.LoadedState
import app.agencies2.LoadingState
import travel.nornerio.app.activities.purchase.operatorList.OperatorListFragment

/**
 * Kind 23: the operator list screen's own list ([target], an OperatorListFragment) for a state of
 * the operators nearest first: loading shows the progress bar (and any operators already loaded),
 * loaded shows the list, an error the error view with a retry; no state (the list is not shown
 * on this screen) hides all three.
 */
class FragmentHandler(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        check(kind == 23) { "FragmentHandler kind $kind is not used by the app" }
        val fragment = target as OperatorListFragment
        val binding = fragment.binding
        when (state) {
            is LoadingState -> {
                binding.operatorsProgressBar.visibility = View.VISIBLE
                state.items?.let { fragment.listAdapter.loadOperators(it) {} }
            }
            is LoadedState -> {
                binding.operatorsProgressBar.visibility = View.GONE
                binding.operatorsErrorView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                fragment.listAdapter.loadOperators(state.items) {}
            }
            is ErrorState -> {
                binding.operatorsProgressBar.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.operatorsErrorView.visibility = View.VISIBLE
                binding.operatorsErrorView.set(fragment.errorMapper.mapError(state.error, showRetry = true))
            }
            else -> {
                binding.operatorsProgressBar.visibility = View.GONE
                binding.operatorsErrorView.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            }
        }
    }
}
