/*
 * Shows journey planner results plus the origin, destination and time controls above them, all
 * driven by the activity-scoped LanveNoViewModel. onViewCreated sends throttled button and
 * result-row clicks to the coordinator or view model. It then observes the view model's streams so
 * that bindNode, updateTimeButton and setContent redraw the header and list as values arrive.
 * Pull-to-refresh and an accessibility action both go through onRefresh. toolbarProgress holds the
 * toolbar's motion progress: onPause captures it, onResume reapplies it, and the saved-state
 * bundle carries it across recreation.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel.results

import accessibility.addAccessibilityAction
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import config.ComponentHolder
import com.jakewharton.rxbinding4.view.clicks
import extensions.expandTouchArea
import extensions.fadeIn
import extensions.getDrawableCompat
import extensions.localNow
import extensions.toLiveData
import analytics.events.EventTag
import analytics.events.AlvaRioEvent
import icons.IconProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import lanveno.LanveNoCoordinator
import app.journey.nodelist.LanveNoErrorHandler
import app.journey.nodelist.LanveNoViewModel
import app.journey.results.JourneyResultsAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.bindings.RefreshEdgeEffectFactory
import refresh.RefreshListener
import app.support.ScrollTouchListener
import app.support.iconResource
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.ticketless.app.databinding.FragmentJourneyPlannerResultsBinding
import travel.ticketless.app.ui.views.NodeButtonView
import viewext.getIconBackgroundColour
import viewext.getIconDrawable
import app.util3.getIconTint
import app.util3.getStopIconRes
import viewext.setTintColour
import viewext.setTintResource
import viewext.throttledClicks

/**
 * Collaborators come in through the constructor. Implementing RefreshListener lets the list's edge
 * effect factory call onRefresh.
 */
class JourneyResultsFragment(
		private val journeyResultsAdapter: JourneyResultsAdapter,
        private val  coordinator: LanveNoCoordinator,
        private val  errorMapper: LanveNoErrorHandler,
        private val  configManager: ComponentHolder,
        private val  feedbackService: EventTag,
        private val  iconManager: IconProvider,
        private val  clock: Clock
):
		BaseNornerioFragment(2131558508),
		RefreshListener
{
	// The binding is built from the fragment's view, so it is only usable between onViewCreated
	// and onDestroyView.
	val binding by fragmentBinding(FragmentJourneyPlannerResultsBinding::bind)
	// Scoped to the activity, so other fragments of the same activity share this view model and
	// its subjects.
	val viewModel by activityViewModel<LanveNoViewModel>()
	// Gives hour, minutes and AM/PM marker, with no leading zero on the hour.
	private val timeOnlyFormatter by lazy { DateTimeFormatter.ofPattern("h:mm a") }
	// Gives the full month name and the day of month, with no year.
	private val dateTimeFormatter by lazy { DateTimeFormatter.ofPattern("MMMM d") }
	private var feedbackShown = false
	// Ensures LeaveNow is pushed only on this instance's first onViewCreated, so a recreated view
	// keeps a time the user already picked.
	private var defaultTimeApplied = false
	private var toolbarProgress = 0f

	/** The swap transition's target: 0 while origin and destination stand as picked, else swapped. */
	var swapProgress: Float
		get() = toolbarProgress
		set(value) { toolbarProgress = value }

	/** The main screen's navigator, which opens the pickers, disruptions and journey details. */
	val mapNavigator: app.navigation.MainNavigator
		get() = (requireActivity() as travel.nornerio.app.activities.main.MainActivity).navigator

	/** Shows [model] on the origin or destination button, as the subjects' observers do. */
	fun bindNodeButton(view: NodeButtonView, model: SelectNodeContract.NodeModel, isOrigin: Boolean) =
		bindNode(view, model, isOrigin)
	
	//region Lifecycle
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Lets a recreated fragment restore the toolbar position in onViewCreated.
		outState.putFloat(TOOLBAR_PROGRESS_KEY, toolbarProgress)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		if (savedInstanceState != null) {
			toolbarProgress = savedInstanceState.getFloat(TOOLBAR_PROGRESS_KEY)
			// Applied immediately so the restored toolbar is already in its saved state when first
			// drawn.
			binding.motionLayout.progress = toolbarProgress
		}
		
		// The navigation icon finishes the whole activity rather than popping this fragment.
		binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
		
		// Pads the swap button by half the difference between the two dimensions
		val swapButtonPadding = (resources.getDimensionPixelSize(2131166197) - resources.getDimensionPixelSize(2131166070)) / 2
		// The same amount goes on all four sides. For example, (48 - 24) / 2 gives 12 pixels per
		// side; integer division drops an odd pixel.
		binding.swapButton.expandTouchArea(swapButtonPadding, swapButtonPadding, swapButtonPadding, swapButtonPadding)
		
		binding.listResults.run {
			// The adapter's declared type is not RecyclerView.Adapter here, so it is cast before
			// assignment.
			this.adapter = journeyResultsAdapter as RecyclerView.Adapter<*>
			layoutManager = LinearLayoutManager(requireContext())
			// One ScrollTouchListener is registered both for item touches and for scrolls,
			// starting with no pointer tracked.
			ScrollTouchListener().apply {
				pointerId = MotionEvent.INVALID_POINTER_ID
				addOnItemTouchListener(this)
				addOnScrollListener(this)
			}.also { setHasFixedSize(true) }
			// Gives accessibility users the same refresh that the pull gesture triggers.
			addAccessibilityAction(this, getString(2132017258)) { onRefresh() }
			// Overscroll at the list edge drives pullToRefresh; the error, empty and attribution
			// views are handed over too, and this fragment receives onRefresh.
			edgeEffectFactory = RefreshEdgeEffectFactory(binding.pullToRefresh, listOf(binding.errorView, binding.emptyView, binding.attributionText), this@JourneyResultsFragment)
		}
		
		// Shown only when the config flag is on.
		binding.modeFiltersButton.visibility = if (configManager.config.journeyPlanningModeFiltersEnabled) View.VISIBLE else View.GONE
		
		binding.originButton.throttledClicks(configManager).subscribeBy(onNext = { coordinator.showSelectOrigin() }).addTo(compositeDisposable)
		binding.destinationButton.throttledClicks(configManager).subscribeBy(onNext = { coordinator.showSelectDestination() }).addTo(compositeDisposable)
		// throttleFirst passes the first tap and drops further taps until the interval from the
		// integer resource has passed.
		binding.swapButton.clicks().throttleFirst(resources.getInteger(2131427400).toLong(), TimeUnit.MILLISECONDS, Schedulers.computation()).subscribeBy(onNext = { viewModel.swapNodes() }).addTo(compositeDisposable)
		binding.timeButton.throttledClicks(configManager).subscribeBy(onNext = { coordinator.showTimeSelection() }).addTo(compositeDisposable)
		binding.modeFiltersButton.throttledClicks(configManager).subscribeBy(onNext = { coordinator.showModeFilters() }).addTo(compositeDisposable)
		// Each tapped result goes to showJourneyDetails, throttled by the configured timeout.
		journeyResultsAdapter.clicks.throttleFirst(configManager.config.throttleTimeoutMs, TimeUnit.MILLISECONDS, Schedulers.computation())
				.subscribeBy(onNext = { result -> coordinator.showJourneyDetails(result) })
				.addTo(compositeDisposable)
		
		viewModel.apply {
			if (!defaultTimeApplied) {
				// Pushed before the time button's observer is attached, so the button starts with
				// the leave-now label.
				prioritizationSubject.onNext(JourneyResultsContract.JourneyTime.LeaveNow)
				defaultTimeApplied = true
			}
			
			// An empty Optional maps to never(), so the button keeps the last present node instead
			// of clearing. A later present value replaces it.
			originSubject.switchMap { node -> if (node.isPresent) Observable.just(node.get()) else Observable.never() }.toLiveData().observe(viewLifecycleOwner) { origin ->
				bindNode(binding.originButton, origin, true)
			}
			
			destinationSubject.switchMap { node -> if (node.isPresent) Observable.just(node.get()) else Observable.never() }.toLiveData().observe(viewLifecycleOwner) { destination ->
				bindNode(binding.destinationButton, destination, false)
			}
			
			prioritizationSubject.toLiveData().observe(viewLifecycleOwner, ::updateTimeButton)
			
			nodeLiveData.observe(viewLifecycleOwner, ::setContent)
		}
	}
	
	private fun formatTime(time: LocalDateTime): String {
		// The threshold is midnight starting tomorrow. At 15:00 Monday, 08:00 Tuesday gets date
		// plus time, while 23:00 Monday, midnight itself and past times get only the time.
		return if (time > clock.localNow().plusDays(1).truncatedTo(ChronoUnit.DAYS)) {
			getString(2132018563, time.format(dateTimeFormatter), time.format(timeOnlyFormatter))
		} else {
			time.format(timeOnlyFormatter)
		}
	}
	
	override fun onResume() {
		super.onResume()
		// Reapplies the position captured in onPause after the view returns.
		binding.motionLayout.progress = toolbarProgress
		
		if (!feedbackShown) {
			(feedbackService as analytics.events.RatingPromptManager).addPoints(AlvaRioEvent.INSTANCE)
			feedbackShown = true
		}
	}
	
	override fun onPause() {
		super.onPause()
		// targetPosition rather than progress, so a transition still running when paused is stored
		// as its end state.
		toolbarProgress = binding.motionLayout.targetPosition
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Unregisters the list from the injected adapter, which outlives this view.
		binding.listResults.adapter = null
	}
	
	//endregion
	
	override fun onRefresh() {
		// Results of the refresh come back through nodeLiveData into setContent.
		viewModel.refreshSubject.onNext(Unit)
		
		logEvent(analytics, "jp_results_refreshed")
	}
	
	private fun updateTimeButton(time: JourneyResultsContract.JourneyTime) {
		binding.timeButton.text = when (time) {
			is JourneyResultsContract.JourneyTime.ArriveBy -> getString(2132017869).format(formatTime(time.time))
			is JourneyResultsContract.JourneyTime.LeaveAt -> getString(2132017877).format(formatTime(time.time))
			is JourneyResultsContract.JourneyTime.LeaveNow -> getString(2132017874)
		}
	}
	
	// The payload is untyped. A value matching none of the four states only turns the progress
	// indicator off.
	private fun setContent(payload: Any) {
		val isLoading = payload is app.journey.results.LoadingState
		if (isLoading) {
			journeyResultsAdapter.setItems(emptyList())
		}
		// Progress shows only for the loading state; every other payload hides it.
		binding.pullToRefresh.showProgress = isLoading
		
		when (payload) {
			is app.journey.results.LoadingState -> {
				binding.errorView.visibility = View.GONE
				binding.groupAttribution.visibility = View.GONE
				// Fills the list with placeholder rows taken from LoadingState's lazily built
				// value.
				journeyResultsAdapter.setItems(app.journey.results.LoadingState.lazyValue.value as List<app.journey.results.JourneyResultItem2>)
			}
			is app.journey.results.ItemsState -> {
				binding.errorView.visibility = View.GONE
				binding.groupAttribution.visibility = View.GONE
				journeyResultsAdapter.setItems(payload.items)
			}
			is app.journey.results.EmptyState -> {
				journeyResultsAdapter.setItems(emptyList())
				// The error view is reused for the no-results message, with its action button
				// hidden.
				binding.errorView.run {
					setIconDrawable(2131231060)
					setErrorTitle(getString(2132017596))
					setErrorMessage(getString(2132017595))
					button.visibility = View.GONE
					fadeIn(200L)
				}
				binding.attributionText.text = payload.attributions
				// The attribution group is visible only when attributions are present.
				binding.groupAttribution.visibility = if (payload.attributions != null) View.VISIBLE else View.GONE
			}
			is app.journey.results.ErrorState -> {
				journeyResultsAdapter.setItems(emptyList())
				binding.groupAttribution.visibility = View.GONE
				binding.errorView.run {
					set(errorMapper.mapError(payload.throwable, true))
					fadeIn(200L)
				}
			}
		}
	}
	
	private fun bindNode(view: NodeButtonView, model: SelectNodeContract.NodeModel, isOrigin: Boolean) {
		val icon = view.binding.icon
		// CurrentLocation gets a large tinted icon with no background. Place gets its own untinted
		// icon on a drawable background. The other kinds use bindIcon.
		when (model) {
			is SelectNodeContract.NodeModel.CurrentLocation -> {
				view.text = getString(2132017872)
				icon.setImageResource(2131231091)
				icon.setTintResource(2131100626)
				icon.background = null
				view.largeIcon = true
			}
			is SelectNodeContract.NodeModel.Place -> {
				view.text = model.customName ?: model.place.name
				icon.setImageResource(model.place.iconResource)
				icon.setTintResource(null)
				icon.background = getDrawableCompat(icon.context, 2131100498)
				view.largeIcon = false
			}
			is SelectNodeContract.NodeModel.SearchResult -> {
				view.text = model.customName ?: model.result.subtitle
				// Search result kinds other than the three handled leave the icon as the previous
				// binding set it.
				when (val result = model.result) {
					is SearchItemModel.Place -> {
						icon.setImageResource(result.place.iconResource)
						icon.setTintResource(null)
						icon.background = getDrawableCompat(icon.context, 2131100498)
						view.largeIcon = false
					}
					is SearchItemModel.TransitStop -> {
						bindIcon(view, result.transitStop.icon, result.transitStop.getStopIconRes())
					}
					is SearchItemModel.CustomLocation -> {
						bindIcon(view, result.customLocation.icon, 2131231035)
					}
					else -> Unit
				}
			}
			is SelectNodeContract.NodeModel.TransitStop -> {
				view.text = model.customName ?: model.transitStop.name
				bindIcon(view, model.transitStop.icon, model.transitStop.getStopIconRes())
			}
			is SelectNodeContract.NodeModel.CustomLocation -> {
				view.text = model.customName ?: model.customLocation.name
				bindIcon(view, model.customLocation.icon, 2131231035)
			}
		}
		
		// Reads as the origin or destination label, " - ", then the node's underlying name.
		// customName is ignored, so screen readers may hear a different name than is shown.
		view.contentDescription = StringBuilder()
				.append(if (isOrigin) getString(2132017256) else getString(2132017255))
				.append(" - ")
				.append(when (model) {
					is SelectNodeContract.NodeModel.CurrentLocation -> getString(2132017872)
					is SelectNodeContract.NodeModel.Place -> model.place.name
					is SelectNodeContract.NodeModel.SearchResult -> model.result.subtitle
					is SelectNodeContract.NodeModel.TransitStop -> model.transitStop.name
					is SelectNodeContract.NodeModel.CustomLocation -> model.customLocation.name
				})
				.toString()
	}
	
	private fun bindIcon(view: NodeButtonView, iconModel: IconModel?, defaultIconResId: Int) {
		// The icon model may be null; the drawable then relies on getIconDrawable's handling with
		// defaultIconResId.
		val drawable = iconModel.getIconDrawable(view.context, iconManager, defaultIconResId)
		val tint = iconModel.getIconTint(view.context, iconManager)
		val backgroundColour = iconModel.getIconBackgroundColour(view.context)
		val icon = view.binding.icon
		icon.setImageDrawable(drawable)
		icon.setTintColour(tint)
		// A solid ColorDrawable of the computed colour replaces any earlier background.
		icon.background = ColorDrawable(backgroundColour)
		view.largeIcon = false
	}
	
	// The progress indicator is driven by setContent through pullToRefresh, so these base-class
	// hooks do nothing.
	override fun showProgressBar() {
		// we handle this directly
	}
	
	override fun hideProgressBar() {
	}
	
	private companion object {
		/**
		 * Bundle key shared by onSaveInstanceState and onViewCreated.
		 */
		const val TOOLBAR_PROGRESS_KEY = "toolbar_transition_progress"
	}
}
