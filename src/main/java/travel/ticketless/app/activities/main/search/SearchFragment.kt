/*
 * Runs the search screen. The search bar's input events and the text field's edits are fed into
 * SearchViewModel, and the bar and the results container are redrawn from the view model's state
 * LiveData. Bar actions are mapped to UIAction values and throttled before onAction. Text edits
 * are debounced and passed to SearchFragmentAction. Each observed state sets an indicator on the
 * field and, while the bar is collapsed, fades the results in or out through animateSearchResults.
 * That method reads isSearchActive, which onCreate seeds from the current state, so the bar is
 * opened only on the first show.
 */
package travel.ticketless.app.activities.main.search

import ads.ScreenConfigProviderImpl
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.updatePadding
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.ConfigManager
import extensions.afterTextChangeEvents
import extensions.areAnimationsEnabled
import app.util2.hideKeyboard
import extensions.inputError
import extensions.loading
import extensions.startLocationRequest
import extensions.success
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import location.LocationManager
import app.main.MainViewModel
import onboarding.AccessibilityManagerAdapter
import app.navigation2.SearchScreen
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import search.ActionUnknown
import search.Geocoding
import app.search.state.IdleState
import app.navigation2.ScreenRegistry
import search.SearchDeselected
import search.SearchError
import app.search.state.SearchResults
import search.SearchSelected
import app.search.state.SearchStarted
import app.search.state.SearchFragmentAction
import travel.ticketless.app.activities.main.search.SearchViewModel
import search.SearchViewState
import search.Searching
import search.UIAction
import search.UpdateResult
import app.ui.bindings.CollapsedSearchBarState
import searchbar.FilterClicked
import app.ui.bindings.FixedSearchBarState
import searchbar.InputFocusChanged
import searchbar.SearchBarClickAction
import searchbar.SearchBarInputAction
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentSearchBinding
import utils.containsLowercase
import utils.guard
import app.util3.requestLocationPermission

class SearchFragment(
    private val configManager: ConfigManager,
    val coordinator: ScreenRegistry,
    private val locationManager: LocationManager,
    private val adManager: ScreenConfigProviderImpl,
    private val onboarding: AccessibilityManagerAdapter
) : BaseNornerioFragment(R.layout.fragment_search) {

    /**
     * Koin scopes this to the activity, so the state outlives this fragment's recreation and is
     * shared with the activity's other fragments.
     */
    private val searchViewModel by activityViewModel<SearchViewModel>()

    /** The search screen's view model (the activity's). */
    fun requireViewModel(): SearchViewModel = searchViewModel

    /** The search screen's view model, as SearchFragmentAction reads it. */
    val viewModel: SearchViewModel get() = searchViewModel
    /**
     * Also activity-scoped; here it only supplies the start location for the first SearchStarted.
     */
    val userViewModel by activityViewModel<MainViewModel>()

    /**
     * Created when the fragment is constructed, with an empty result callback; it is handed to
     * requestLocationPermission on the first resume.
     */
    private val locationSubscription = locationManager.registerPermissionLauncher(this) { }

    val binding by fragmentBinding(FragmentSearchBinding::bind)
    /**
     * Limits the location permission request to the first onResume of this fragment instance.
     */
    private var initialised: Boolean = false

    /**
     * True once the results are shown or the search is open; animateSearchResults checks it so the
     * bar is collapsed and opened only once.
     */
    private var isSearchActive: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Anything other than an idle state counts as active; an idle state only when selected
        val stateLiveData = searchViewModel.stateLiveData
        // For example, a Searching state gives true and an IdleState with selected false gives
        // false.
        isSearchActive = if (stateLiveData.value is IdleState) {
            (stateLiveData.value as? IdleState)?.selected == true || (stateLiveData.value as? SearchResults)?.isSelected == true
        } else {
            true
        }
    }

    override fun onPause() {
        // Hides the keyboard whenever the fragment leaves the foreground.
        binding.searchView.editTextSearch.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding.searchView.editTextSearch.run {
            // Restores the field from the stored query; any other state passes null, which leaves
            // the field empty.
            setText(searchViewModel.stateLiveData.value?.let { state ->
                when (state) {
                    is IdleState -> state.query.input
                    is SearchResults -> state.query.input
                    else -> null
                }
            })
            // Puts the cursor after the restored text.
            setSelection(text.length)
        }

        if (!initialised) {
            initialised = true
            // A null result means no location request is started.
            locationManager.requestLocationPermission(requireActivity(), locationSubscription)?.let {
                startLocationRequest(it)
            }
        }

        // Runs on every resume; the callback forwards each accessibility state it gets, with the
        // current config and this fragment, to onAccessibilityStateChanged.
        guard(
            onboarding = onboarding,
            screenId = SearchScreen.instance,
            callback = { accessibilityState ->
                onboarding.onAccessibilityStateChanged(
                    clientConfig = configManager.config,
                    fragment = this@SearchFragment,
                    accessibilityState = accessibilityState
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without location permission, the placeholder may load an ad (only when containsLowercase
        // matches the config) and the layout is padded below the status bar.
        if (!searchViewModel.hasLocationPermission()) {
            if (configManager.config.containsLowercase("search")) {
                binding.placeholderView.loadAd(adManager)
            }

            // Pads the layout's top by the system window top inset.
            ViewCompat.setOnApplyWindowInsetsListener(binding.constraintLayoutSearch) { mainView, insets ->
                mainView.updatePadding(
                    top = insets.systemWindowInsetTop
                )
                insets
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.searchView) { _, insets ->
            binding.searchView.applyInsets(insets)
            insets
        }
        // Makes the listener above run now instead of waiting for the next inset change.
        binding.searchView.requestApplyInsets()

        val searchView = binding.searchView
        // Mapping runs before the throttle. The throttle keeps the first action in each
        // debounceDurationInMs window and drops the rest, so with a 500 ms window, two clicks 100
        // ms apart send one action.
        searchView
            .events
            .ofType(SearchBarInputAction::class.java).map { map(it) }
            .throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Runs on the main thread because of observeOn.
                searchViewModel.onAction(it)
            }
            .addTo(disposables)

        // Debounce emits only the latest change, once typing pauses for placeSearchDebounceMs. An
        // error ends this subscription and marks the field with an error.
        searchView.editTextSearch
            .afterTextChangeEvents()
            .debounce(configManager.config.placeSearchDebounceMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    searchView.editTextSearch.inputError()
                },
                onNext = {
                    SearchFragmentAction(this, 1)(it)
                }
            )
            .addTo(disposables)

        // Skipped when restoring, so recreation neither sends SearchStarted again nor replays the
        // entry animation.
        if (savedInstanceState == null) {
            searchViewModel.actionSubject.onNext(SearchStarted(location = userViewModel.locationOrDefault(), isLocationEnabled = searchViewModel.isLocationEnabled))

            // A missing ARG_ANIMATE counts as false.
            if ((arguments?.getBoolean(ARG_ANIMATE, false) == true)) {
                // An already laid-out container fades in at once from alpha 0; otherwise the fade
                // waits for the next layout.
                if (binding.containerSearchResults.isLaidOut && !binding.containerSearchResults.isLayoutRequested) {
                    binding.containerSearchResults.alpha = 0f
                    animateSearchResults(true, false)
                } else {
                    binding.containerSearchResults.doOnNextLayout {
                        it.alpha = 0f
                        animateSearchResults(true, false)
                    }
                }
            }

            if (searchViewModel.hasLocationPermission()) {
                // With permission, the bar starts in FixedSearchBarState.
                binding.searchView.updateState(FixedSearchBarState, null)
            }
        }

        // Observed with the view's lifecycle, so updates stop when the view is destroyed and the
        // latest state arrives once the view is active.
        searchViewModel.stateLiveData.observe(viewLifecycleOwner) { action(it) }
    }

    /**
     * Each state sets the field indicator, and the container fades only while the bar is
     * collapsed. Searching, Geocoding and UpdateResult fade in with fast set, SearchResults fades
     * in without it, and IdleState and SearchError fade out.
     */
    private fun action(state: SearchViewState) {
        when (state) {

            is IdleState -> {
                if (binding.searchView.state == CollapsedSearchBarState) {
                    animateSearchResults(false, false)
                }
                binding.searchView.editTextSearch.inputError()
            }
            is Searching, is Geocoding, is UpdateResult -> {
                if (binding.searchView.state == CollapsedSearchBarState) {
                    animateSearchResults(true, true)
                }
                binding.searchView.editTextSearch.loading()
            }
            is SearchError -> {
                if (binding.searchView.state == CollapsedSearchBarState) {
                    animateSearchResults(false, false)
                }
                binding.searchView.editTextSearch.inputError()
            }
            is SearchResults -> {
                if (binding.searchView.state == CollapsedSearchBarState) {
                    animateSearchResults(true, false)
                }
                binding.searchView.editTextSearch.success()
            }
        }
    }

    /**
     * The fade lasts animation_duration_long when showing and animation_duration_x_long when
     * hiding.
     */
    private fun animateSearchResults(show: Boolean, fast: Boolean, callback: (() -> Unit)? = null) {
        // On the first show, the bar switches to collapsed and openSearch is posted, so it runs on
        // a later main-thread pass after that state change.
        if (show && !isSearchActive) {
            isSearchActive = true
            binding.searchView.updateState(CollapsedSearchBarState, null)
            binding.searchView.post { binding.searchView.openSearch() }
        }
        // A hide with fast false still collapses the bar while the search is inactive.
        if (show == false && fast == false && !isSearchActive) {
            binding.searchView.updateState(CollapsedSearchBarState)
        }

        // Animations run with zero duration when they are disabled for the context
        binding.containerSearchResults.animate()
            .setDuration(requireContext().takeIf { areAnimationsEnabled(it) }?.resources?.getInteger(if (show == true) R.integer.animation_duration_long else R.integer.animation_duration_x_long)?.toLong() ?: 0L)
            .alpha(if (show == true) 1f else 0f)
            .setListener(object : AnimatorListenerAdapter() {
                // Runs the optional callback once the fade finishes.
                override fun onAnimationEnd(animation: Animator) {
                    callback?.invoke()
                }
            })
            .start()
    }

    companion object {
        /**
         * Key for a Boolean argument that onViewCreated reads.
         */
        const val ARG_ANIMATE = "ARG_ANIMATE"

        // Maps search bar input events to view model actions
        private fun map(it: SearchBarInputAction): UIAction {
            // FilterClicked and gaining focus give null, which becomes ActionUnknown; losing focus
            // gives SearchDeselected.
            return when (it) {
                is SearchBarClickAction -> SearchSelected(it.location, it.isLocationEnabled)
                is FilterClicked -> null
                is InputFocusChanged -> if (it.focused) null else SearchDeselected
            } ?: ActionUnknown
        }

    }
}
