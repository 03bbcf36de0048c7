/*
 * Shows the variants of the product passed in the navigation arguments and sends the user's
 * choices to the coordinator. Before super.onCreate it fills the activity-shared view model with
 * the product's variants and the smartcard id. The view then attaches the list adapter and sets
 * one transition duration on both the AutoTransition and the adapter. It also forwards loading and
 * message updates to the coordinator and throttles the three click streams.
 */
package travel.ticketless.app.activities.purchase.productVariants

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionSet
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.models_common.products.ProductModel
import config.ConfigManager
import divider.ListDividerDecoration
import extensions.attachLiveAnnouncer
import helpers.checkFlag
import app.util2.resolveDrawable
import helpers.toOptional
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.activation.ActivationListener
import productvariants.ProductVariantsAdapter
import app.activation.ProductVariantsFragmentArgs
import productvariants.ProductVariantsViewModel
import app.activation.RouteSearchViewModel
import productvariants.VariantsListener
import remoteconfig.AppConfig
import remoteconfig.DefaultConfigManager
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentProductVariantsBinding

/**
 * The casts below require productVariantsAdapter to be a ProductVariantsAdapter and the view model
 * to be a RouteSearchViewModel. Any other type throws ClassCastException.
 */
class ProductVariantsFragment(
    val productVariantsAdapter: VariantsListener,
    val productVariantsCoordinator: ActivationListener,
    private val configManager: ConfigManager
) :
    BaseNornerioFragment(R.layout.fragment_product_variants) {

    override val screenName = "purchase_variants"

    /**
     * All transitions in the set run together. Their duration is set each time a view is created.
     */
    val selectionState = AutoTransition().apply { setOrdering(TransitionSet.ORDERING_TOGETHER) }

    val viewModel: ProductVariantsViewModel by activityViewModel()

    val binding by fragmentBinding(FragmentProductVariantsBinding::bind)

    private val args by navArgs<ProductVariantsFragmentArgs>()

    /** The arguments as VariantEventHandler reads them. */
    val navArgs: ProductVariantsFragmentArgs get() = args

    /** Each listed variant's open state, as last shown (DispatchRunnable kind 26 compares the next list with it). */
    var variantSelections: List<Boolean> = emptyList()

    /**
     * The value is read lazily because resources are available only once the fragment is attached.
     * After the first read it is cached for the transition duration and the info-click window.
     */
    private val pollInterval = lazy {
        resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        with(viewModel as RouteSearchViewModel) {
            val product = args.product

            // Only reset the loaded routes when the product's variants changed
            if (querySubject.value != product.variants) {
                // The comparison uses equals(), so an equal variants value keeps the routes
                // already loaded. On a change, routes are emptied before the new query is emitted,
                // and isLoading becomes false later through postValue.
                isLoading.postValue(false)
                routesSubject.onNext(emptyList())
                querySubject.onNext(product.variants)
            }
        }
        (viewModel as RouteSearchViewModel).resultSubject
            .onNext(args.smartcardId.toOptional())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is held by the fragment and outlives the view, so clearing it stops the
        // adapter from holding the destroyed list.
        binding.list.adapter = null
    }

    private var variants = listOf<ProductModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        variants = emptyList()

        // If checkFlag returns false, the interval is 0 and all transitions run with no duration.
        // Otherwise they use the system's short animation time.
        val canPoll = requireContext().checkFlag()

        val interval = if (canPoll) {
            pollInterval.value
        } else {
            0L
        }

        selectionState.setDuration(interval)

        val adapter = (productVariantsAdapter as ProductVariantsAdapter).apply {
            transitionDuration = interval
        }

        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            setAdapter(adapter)

            addItemDecoration(
                ListDividerDecoration(
                    context,
                    divider = context.resolveDrawable(R.drawable.divider_thin)
                ),
            )

            attachLiveAnnouncer()
        }

        with(viewModel as RouteSearchViewModel) {
            // Both are observed with the view's lifecycle. They stop when the view is destroyed
            // and start again with the next view.
            isLoading.observe(viewLifecycleOwner) { loading ->
                productVariantsCoordinator.onLoadingChanged(loading)
            }
            messageEvent.observe(viewLifecycleOwner) { message ->
                productVariantsCoordinator.showMessage(message)
            }
        }

        with(adapter) {
            // Variant and details clicks are throttled by the configured debounce window. Only the
            // first click in each window reaches the coordinator.
            variantClicks
                .throttleFirst(
                    ((configManager as DefaultConfigManager).config as AppConfig).debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .subscribeBy(onNext = { variant -> productVariantsCoordinator.onVariantSelected(variant) })
                .addTo(disposables)

            // This window always uses pollInterval, even when checkFlag sets the transition
            // duration to 0, so info clicks are still throttled by the animation time.
            infoClicks
                .throttleFirst(pollInterval.value, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeBy(onNext = { variant -> productVariantsCoordinator.onVariantInfoSelected(variant) })
                .addTo(disposables)

            detailsClicks
                .throttleFirst(
                    ((configManager as DefaultConfigManager).config as AppConfig).debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .subscribeBy(onNext = { variant -> productVariantsCoordinator.onVariantTermsSelected(variant) })
                .addTo(disposables)
        }
    }
}
