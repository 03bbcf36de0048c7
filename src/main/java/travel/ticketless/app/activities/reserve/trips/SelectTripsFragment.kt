/*
 * Runs a trip list screen with a row of date tabs. Concrete fragments supply the adapter, the data
 * subscriptions, date selection and retry, and this base wires them to the views. onViewCreated
 * attaches the adapter, calls observeTripData, routes error-button clicks to retry and tab picks
 * to selectDate, and then calls subscribeToViewModel. Every state goes through renderState, which
 * switches between the progress bar, the error layout and the list, and passes the trips and a
 * passenger-based minimum capacity to the adapter. populateDateTabs builds the tabs, and their
 * tags later feed selectDate.
 */
package travel.ticketless.app.activities.reserve.trips

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import components.ComponentHolder
import app.reservations2.ErrorMapper
import com.jakewharton.rxbinding4.view.clicks
import extensions.hideIfShowing
import extensions.showIfNeeded
import components.toErrorState
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import observables.TabSelectionsObservable
import org.koin.android.ext.android.inject
import app.reservation.ReservationListener
import app.reservation.ReservationTripAdapter
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.resource.ValueHolder
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentReserveSelectTripsBinding
import viewutils.resetAccessibilityLive

abstract class SelectTripsFragment : BaseNornerioFragment(R.layout.trips_select) {
    /**
     * Must be a RecyclerView.Adapter, and a ReservationTripAdapter once non-empty trips arrive, or
     * the casts in onViewCreated and renderState throw.
     */
    protected abstract val adapter: ReservationListener

    private val errorFormatter: ErrorMapper by inject()

    internal val componentHolder: ComponentHolder by inject()

    private val binding: FragmentReserveSelectTripsBinding by fragmentBinding(FragmentReserveSelectTripsBinding::bind)

    protected abstract fun observeTripData()
    protected abstract fun subscribeToViewModel()
    protected abstract fun selectDate(date: ZonedDateTime)

    /** A date tab was picked: [selectDate], for the tab callbacks outside the fragment. */
    fun onDateSelected(date: ZonedDateTime) = selectDate(date)

    final override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here so that it does not keep a
        // reference to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
    }

    /**
     * This is final, so subclasses hook in only through the abstract methods. The adapter is
     * attached before observeTripData, so the first rendered state reaches a list that already has
     * it.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SelectTripsFragment.adapter as RecyclerView.Adapter<*>
            setHasFixedSize(true)
            resetAccessibilityLive()
        }

        observeTripData()

        // Failures map their error with showRetry = true, and a click on that button calls the
        // subclass's retry.
        disposables += binding.errorLayout.button.clicks()
            .subscribe { retry() }

        // The tab tags are set to ZonedDateTime values in populateDateTabs, and the cast below
        // relies on that.
        disposables += TabSelectionsObservable(binding.tabLayout, 1)
            .subscribeBy(onNext = { selectDate(it.tag as ZonedDateTime) })

        subscribeToViewModel()
    }

    /**
     * Only the non-empty success case hands minimumCapacity to the adapter. Every branch except
     * Loading hides the progress bar.
     */
    protected fun renderState(tripsAndState: ValueHolder<List<ReservableTripModel>>, minimumCapacity: Int) {
        when (tripsAndState) {
            is Loading -> {
                binding.recyclerView.isVisible = false
                binding.errorLayout.isVisible = false
                binding.progressBar.showIfNeeded(200L)
            }
            is Failure -> {
                binding.progressBar.hideIfShowing()
                binding.recyclerView.isVisible = false
                binding.errorLayout.apply {
                    set(errorFormatter.mapError(tripsAndState.error, showRetry = true))
                    visibility = View.VISIBLE
                }
            }
            is Success -> {
                val trips = tripsAndState.value
                when {
                    trips.isNotEmpty() -> {
                        binding.progressBar.hideIfShowing()
                        binding.errorLayout.isVisible = false
                        binding.recyclerView.isVisible = true
                        // The trips are replaced wholesale and the whole list is redrawn, so rows
                        // from a previously selected date do not remain.
                        val adapter = this.adapter as ReservationTripAdapter
                        adapter.minCapacity = minimumCapacity
                        adapter.trips.clear()
                        adapter.trips.addAll(trips)
                        adapter.notifyDataSetChanged()
                    }
                    // When there are no trips, the error layout is reused as an empty-state notice
                    // with no title, no button text, a gray alert icon and the no-trips message.
                    trips.isEmpty() -> {
                        binding.apply {
                            progressBar.hideIfShowing()
                            recyclerView.isVisible = false
                            errorLayout.apply {
                                errorTitle = null
                                errorMessage = getString(R.string.no_scheduled_trips_at_this_time)
                                buttonText = null
                                iconDrawable = R.drawable.ic_alert_round_gray_24dp
                                visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /** [renderState] with the request's passengers: together they set the minimum capacity. */
    protected fun renderState(
        tripsAndState: ValueHolder<List<ReservableTripModel>>,
        passengers: List<co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel>
    ) = renderState(tripsAndState, passengers.sumOf { it.count })

    /**
     * Draws [state] as the coordinator hands it over; trips with fewer seats than the request's
     * passengers (the tripsRequest argument) are marked by the adapter.
     */
    fun showTrips(state: ValueHolder<List<ReservableTripModel>>) {
        // The request is read from the fragment arguments under the key tripsRequest. If there are
        // no arguments or no request, the count falls back to 1.
        val request = arguments?.let {
            androidx.core.os.BundleCompat.getParcelable(it, "tripsRequest", travel.ticketless.app.activities.reserve.TripsRequest::class.java)
        }
        // For example, passengers with counts 2 and 1 give a minimum capacity of 3.
        renderState(state, request?.passengers?.sumOf { it.count } ?: 1)
    }

    /** [renderState] with the trips' state and the passenger count paired with it (the trips subscribers' form). */
    @Suppress("UNCHECKED_CAST")
    fun showTrips(state: ValueHolder<*>, passengerCount: Int) =
        renderState(state as ValueHolder<List<ReservableTripModel>>, passengerCount)

    /**
     * Called by the error button's clicks and by reloadTrips.
     */
    protected abstract fun retry()

    /** Loads the trips again (the screen's [retry]), as the date-change subscriber asks. */
    fun reloadTrips() = retry()

    /**
     * Adds one tab per day. Each tab is labelled with the date_range pattern in the default locale
     * and tagged with its date. The first tab added is selected as it is added.
     */
    fun populateDateTabs(range: TripDateRange) {
        with(binding) {
            var currentPosition = 0
            range.days.forEachIndexed() { index, tripDate ->
                tabLayout.newTab().let { tab ->
                    val format = tripDate.format(DateTimeFormatter.ofPattern(
                            getString(R.string.date_range), Locale.getDefault()))
                    tab.text = format
                    tab.tag = tripDate
                    tabLayout.addTab(tab, tabLayout.tabCount == 0)

                    // Days are matched by day of year only. If several days match, the last one
                    // wins; if none match, position 0 remains.
                    if (tripDate.dayOfYear == range.selected.dayOfYear) {
                        currentPosition = index
                    }
                }
            }
            tabLayout.apply {
                getTabAt(currentPosition)?.select()
                postDelayed({ scrollTo(currentPosition, 0) }, 100)
            }
        }
    }
}
