/*
 * Lists the route choices for a reservation and passes user actions to SelectRouteConsumer
 * instances. The adapter, error mapper and config holder come in through the constructor, and the
 * view model is shared with the host activity. onViewCreated sets up the list, subscribes to
 * adapter clicks and footer taps, and observes trip search errors. onResume asks the view model to
 * refresh its data each time the screen comes back.
 */
package travel.ticketless.app.activities.reserve.route

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.FragmentFunction
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.ComponentHolder
import extensions.resetAccessibilityLive
import extensions.throttleClicks
import app.product.navigation.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.reservations2.BaseViewModel
import app.reservations2.ErrorMapper
import app.reservations2.TripSearchViewModel
import app.reserve.route.RouteAdapter
import app.reserve.route.RouteAdapterContract
import routes.RouteCoordinator
import app.reserve.route.SelectRouteConsumer
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentReserveSelectRouteBinding

/**
 * Whoever creates this fragment must pass in its collaborators. The adapter must be both a
 * RouteAdapter and a RecyclerView.Adapter, or the casts in onViewCreated throw.
 */
class SelectRouteFragment(
    private val adapter: RouteAdapterContract,
    val coordinator: RouteCoordinator,
    private val errorMapper: ErrorMapper,
    private val configManager: ComponentHolder
) : BaseNornerioFragment(R.layout.fragment_reserve_select_route) {

    val binding by fragmentBinding(FragmentReserveSelectRouteBinding::bind)

    val viewModel: BaseViewModel by activityViewModel()

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter outlives this view because it comes from the constructor, so it is detached
        // here to unlink it from the destroyed list.
        binding.recyclerView.adapter = null
    }

    override fun onResume() {
        super.onResume()

        (viewModel as TripSearchViewModel).refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SelectRouteFragment.adapter as RecyclerView.Adapter<*>

            setHasFixedSize(true)
            resetAccessibilityLive()
        }

        (adapter as RouteAdapter).clickSubject
            .subscribe(SelectRouteConsumer(this, 0))
            .also(disposables::add)

        // Both subscriptions are added to the base class's disposables so they can be disposed
        // together.
        binding.footer.button.throttleClicks(configManager)
            .subscribe(SelectRouteConsumer(this, 1))
            .also(disposables::add)

        (viewModel as TripSearchViewModel).errorLiveData
            .observe(viewLifecycleOwner, FunctionObserver(FragmentFunction(23, this), 14))
    }
}
