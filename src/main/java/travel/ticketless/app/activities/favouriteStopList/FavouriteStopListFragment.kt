/*
 * Shows the favourites in a RecyclerView driven by the activity-scoped FavouritesViewModel,
 * switching between a progress bar, the list and an error view. onCreate restarts location updates
 * and feeds each fix to the view model; onViewCreated attaches the injected adapter, sends row and
 * error-button clicks to FavouriteStopListCallback, and observes favouritesResult and loading. The
 * injected objects are cast to RecyclerView.Adapter, LocatableAdapter and AppClientConfig, and the
 * view model to FavouritesViewModel, so other implementations throw ClassCastException.
 */
package travel.ticketless.app.activities.favouriteStopList

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.components.ComponentHolder
import app.config4.AppClientConfig
import app.config.ConfigProvider
import app.favourites.screens.BaseFavouritesViewModel
import app.favourites.screens.FavouriteStopListCallback
import app.favourites.screens.FavouritesListener
import app.favourites.screens.FavouritesScreenContract
import app.favourites.screens.FavouritesViewModel
import app.favourites.screens.Validatable
import app.list.diff.FavouriteItem
import app.list.diff.LocatableAdapter
import app.list.submitList
import app.resource.LoadingState
import app.util3.resetAccessibilityLive
import app.util3.throttleClicks
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import rowevents.ActionClicked
import rowevents.RowClicked
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentFavouriteStopListBinding

/**
 * Has no no-argument constructor, so it must be built by a fragment factory such as
 * FavouriteStopListFragmentFactory, including when the system recreates it.
 */
class FavouriteStopListFragment(
    private val adapter: FavouritesScreenContract,
    private val pendingSource: ComponentHolder,
    private val factory: FavouritesListener
) : BaseNornerioFragment(R.layout.fragment_favourite_stop_list) {

    /**
     * Scoped to the activity, so the fragment shares one instance, and its location subscription,
     * with the host.
     */
    private val viewModel: BaseFavouritesViewModel by activityViewModel()

    private val binding: FragmentFavouriteStopListBinding by fragmentBinding(FragmentFavouriteStopListBinding::bind)

    /** The list's actions (FavouriteStopListCallback): sign in, pick a listed favourite, manage them. */
    val actions: app.favourites.screens.FavouriteStopListActions
        get() = app.favourites.screens.FavouriteStopListActions(factory) {
            (viewModel as FavouritesViewModel).favouritesResult.value?.get()?.items.orEmpty()
                .filterIsInstance<app.list.diff.FavouriteModelItem>().map { it.favouriteItem }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.activity?.let {
            // Restarts location updates for the shared view model
            val favouritesViewModel = viewModel as FavouritesViewModel
            // Disposing the previous subscription first keeps a recreated fragment from leaving
            // two location streams feeding the same view model.
            favouritesViewModel.locationDisposable?.dispose()
            val locationRequest = (favouritesViewModel.locationManager as ZenbeVoLocationManager)
                .requestLocationUpdates(it, LocationManagerAccuracy.Medium)
            // The stream completes 60 seconds after subscription. With no observeOn,
            // onLocationChanged runs on whatever thread the locations emit on. The disposable
            // lives in the view model, not in disposables, so here only the next onCreate disposes
            // it.
            favouritesViewModel.locationDisposable = locationRequest.locations
                .subscribeOn(Schedulers.io())
                .take(60L, TimeUnit.SECONDS)
                .subscribeBy(
                    onNext = { location ->
                        favouritesViewModel.onLocationChanged(location)
                    }
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter belongs to the fragment and outlives its view, so detaching it lets the
        // destroyed RecyclerView be released.
        binding.recyclerFavourites.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerFavourites.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FavouriteStopListFragment.adapter as RecyclerView.Adapter<*>
        }

        (adapter as LocatableAdapter).clickStream
            .subscribeBy(
                onNext = {
                    FavouriteStopListCallback(this, 1)(if (it is FavouriteItem) RowClicked(it.model.favouriteItem) else ActionClicked)
                }
            )
            .addTo(disposables)

        // The hosting fragment or activity decides whether the list needs the adjustment
        val valid = (parentFragment as? Validatable) ?: (activity as? Validatable)
        // A Validatable parent fragment wins over the activity even when it reports false. The
        // reset runs only for true and is skipped when neither implements Validatable.
        if (valid?.isEnabled == true) {
            binding.recyclerFavourites.resetAccessibilityLive()
        }

        // Error-button clicks are throttled by pendingSource and passed to
        // FavouriteStopListCallback with 0, while row clicks use 1. Both subscriptions are held in
        // disposables.
        disposables
            .add(
                binding.errorView.getButton()
                    .throttleClicks(pendingSource)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = {
                            FavouriteStopListCallback(this, 0)(it)
                        }
                    )
            )

        (viewModel as FavouritesViewModel).favouritesResult.observe(viewLifecycleOwner, {
            // The list is submitted before the state is checked, so a loading state that already
            // carries items still shows them. A result with no value submits an empty list.
            adapter.submitList(it.get()?.items.orEmpty())
            when (it) {
                is LoadingState -> {
                    binding.progressBar.isVisible = true
                    binding.errorView.isVisible = false
                }
                else -> {
                    binding.progressBar.isVisible = false
                    // Outside loading, the error view shows only when the items are null or empty,
                    // for example zero favourites. Its content is set by the loading observer
                    // below.
                    binding.errorView.isVisible = it.get()?.items.isNullOrEmpty()
                }
            }
        })

        (viewModel as FavouritesViewModel).loading.observe(viewLifecycleOwner, {
            // True sets up the offline message with the button hidden. False sets up the sign-out
            // prompt with a visible sign-in button, which the error-button subscription handles.
            binding.errorView.apply {
                if (it) {
                    setIconDrawable(R.drawable.ic_off_line)
                    setErrorTitle(getString(R.string.you_are_offline))
                    setErrorMessage(
                        getString(
                            if ((pendingSource as AppClientConfig).isQuickBuyEnabled()) {
                                R.string.offline_message_quick_buy
                            } else {
                                R.string.offline_message
                            }
                        )
                    )
                    getButton().visibility = View.GONE
                } else {
                    setIconDrawable(R.drawable.ic_sign_out)
                    // Cleared because the same view may still hold the offline title from an
                    // earlier emission.
                    setErrorTitle(null)
                    setErrorMessage(getString(R.string.favourites_screen_sign_out))
                    setButtonText(getString(R.string.sign_in))
                    getButton().visibility = View.VISIBLE
                }
            }
        })
    }
}
