/*
 * Shows the products of the purchase flow in a list with filter chips and sends the user's choices
 * on. In onCreate it passes its navigation arguments to the view model it shares with the
 * activity. The view then shows the view model's state through the list adapter. Product and
 * expand clicks are throttled and passed to the coordinator, chip clicks become filters, and the
 * error button retries. The chip adapter gets the screen's chip group when the view is created and
 * loses it when the view is destroyed.
 */
package travel.ticketless.app.activities.purchase.productList

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.ConfigManager
import extensions.attachLiveAnnouncer
import extensions.throttleClicks
import helpers.toOptional
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.Optional
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.product.navigation.Enrichable
import app.product.navigation.Listener
import productlist.ProductFilterChipAdapter
import app.product.navigation.ProductListAdapter
import productlist.ProductListCoordinator
import app.product.navigation.ProductListFragmentArgs
import app.product.navigation.ProductListViewModel
import app.product.navigation.TripHistoryEntry
import productlist.ViewModelBase
import remoteconfig.AppConfig
import remoteconfig.DefaultConfigManager
import spacing.SpacingItemDecoration
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentProductListBinding

/**
 * The casts below require productListAdapter to be a RecyclerView.Adapter and a
 * ProductListAdapter, and chipGroupAdapter to be a ProductFilterChipAdapter. Any other type throws
 * ClassCastException.
 */
class ProductListFragment(
    val productListAdapter: Listener,
    val productListCoordinator: ProductListCoordinator,
    val chipGroupAdapter: TripHistoryEntry,
    private val configManager: ConfigManager,
    val errorMapper: Enrichable,
) :
    BaseNornerioFragment(R.layout.fragment_product_list) {

    override val screenName = "purchase_products"

    /**
     * The view model is shared with the host activity, so values pushed into its subjects stay
     * after this fragment goes. Every use casts it to ProductListViewModel.
     */
    val viewModel: ViewModelBase by activityViewModel()

    val binding by fragmentBinding(FragmentProductListBinding::bind)

    private val args by navArgs<ProductListFragmentArgs>()

    /**
     * Sends the smartcard id into the view model before any view exists, as an Optional that is
     * empty when the id is absent. The agency id is sent only when present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel as ProductListViewModel).optionsSubject
            .onNext(args.smartcardId.toOptional())
        // The operator whose products are listed: the screen's agencyId argument (the operator list
        // also sets it on the view model; an opening by the agency's id sets nothing else).
        args.agencyId?.let { (viewModel as ProductListViewModel).agencySubject.onNext(Optional.of(it)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, which outlives its view. Clearing it here
        // stops the adapter from holding the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        // Unregisters the group added in onViewCreated, so the adapter stops rendering into a view
        // that is gone. Each new view registers its own group.
        val chipGroup = binding.chipGroupProductFilters
        (chipGroupAdapter as ProductFilterChipAdapter).chipGroups.remove(chipGroup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productListAdapter as RecyclerView.Adapter<*>
            setHasFixedSize(true)

            // The global_padding dimension, in pixels, goes into each of the first three spacing
            // arguments.
            val desiredSpacing = resources.getDimensionPixelOffset(R.dimen.global_padding)
            addItemDecoration(SpacingItemDecoration(desiredSpacing, desiredSpacing, desiredSpacing, 1))

            attachLiveAnnouncer()
        }

        val chipGroup = binding.chipGroupProductFilters
        (chipGroupAdapter as ProductFilterChipAdapter).run {
            // Hand the chip group to the adapter and render the filter chips into it
            chipGroup.removeAllViews()
            chipGroups.add(chipGroup)
            refreshChips()
            refreshSelection()
        }

        (viewModel as ProductListViewModel).state.observe(viewLifecycleOwner) { state ->
            productListAdapter.submitState(state)
        }

        (productListAdapter as ProductListAdapter).run {
            // Only the first click in each window gets through. For example, with a window of 500
            // ms, clicks at 0, 200 and 600 ms reach the coordinator at 0 and 600 ms.
            productClicks
                .throttleFirst(
                    ((configManager as DefaultConfigManager).config as AppConfig).debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .subscribeBy(onNext = { product -> productListCoordinator.onProductSelected(product) })
                .addTo(disposables)
            // Expand clicks use the same configured window, timed separately from product clicks.
            productExpandClicks
                .throttleFirst(
                    ((configManager as DefaultConfigManager).config as AppConfig).debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .subscribeBy(onNext = { product -> productListCoordinator.onProductExpanded(product) })
                .addTo(disposables)
        }

        (chipGroupAdapter as ProductFilterChipAdapter).run {
            // A chip click carries the checked chip's id, and the chip adapter turns it into a
            // filter for the view model. These clicks are not throttled.
            chipClicks
                .map { checkedId -> filterForChip(checkedId) }
                .subscribeBy(onNext = { filter -> (viewModel as ProductListViewModel).onFilterSelected(filter) })
                .addTo(disposables)
        }

        with(binding) {
            errorState.run {
                // The retry receives the view model's current state. If the LiveData holds no
                // value yet, it arrives as an empty Optional rather than null.
                button.throttleClicks(configManager)
                    .map { Optional.ofNullable((viewModel as ProductListViewModel).state.value) }
                    .subscribeBy(onNext = { state -> (viewModel as ProductListViewModel).retry(state) })
                    .addTo(disposables)
            }
        }
    }

    /** What the error state's button asks for, carried as the button's tag (read by app.dispatch6.TaggedDispatcher). */
    interface ErrorButtonIntent
}
