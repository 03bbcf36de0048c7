/*
 * A reservations list fragment: it puts an injected adapter into a RecyclerView, observes
 * reservations from a view model shared across the activity, and runs cancellation through
 * dialogs. onViewCreated registers the dialog response handlers, subscribes to adapter clicks,
 * sets up the list and scroll listener, and observes the live data for the subclass's reservation
 * type. cancelReservation shows a progress dialog and subscribes to the view model's cancel call.
 * onDestroyView undoes the list wiring done in onViewCreated, and subclasses supply cancellability
 * and empty-state resources.
 */
package travel.ticketless.app.activities.main.reservations.reservationsList

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dispatch3.TicketNoteItem as LambdaDispatcher
import agency.links.LambdaObserver
import app.reservations.list.ReservationsListAdapter
import app.reservations.ReservationsNavigator
import app.error.UiEventHandler
import app.reservations.ReservationsViewModel
import app.reservations.list.CancelReservationActions
import app.reservations.list.CancelReservationCallback
import app.reservations.list.ReservationsScrollListener

import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.reservations_api.model.ReservationModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.nornerio.app.activities.main.reservations.ReservationsContract
import travel.ticketless.app.databinding.FragmentReservationsListBinding

/**
 * Fragment that displays a list of reservations.
 * Subclasses decide whether the listed reservations can be cancelled.
 */
abstract class ReservationsListFragment : BaseNornerioFragment(R.layout.fragment_reservations_list) {
	/**
	 * Scoped to the activity, so other fragments of the same activity share this instance.
	 */
	val viewModel by activityViewModel<ReservationsViewModel>()
	val adapter by inject<ReservationsListAdapter>()
	val bookingConfig by inject<ReservationsNavigator>()
	val binding by fragmentBinding(FragmentReservationsListBinding::bind)
	/**
	 * Created once per fragment and kept across view recreations, so onDestroyView must remove it
	 * from the old view's tree observer.
	 */
	val scrollListener = ReservationsScrollListener(0, this)

	/** The error texts and icons ([bookingConfig]'s error mapping) the list shows when loading fails. */
	val errorMessages: UiEventHandler get() = bookingConfig

	/** The text an empty list shows ([getEmptyStateResId]). */
	val emptyStateHelp: Int get() = getEmptyStateResId()

	/** The picture an empty list shows ([getHeaderResId]). */
	val emptyStateIcon: Int get() = getHeaderResId()

	var onItemSelected: ((Int) -> Unit)? = null
	var reservation: ReservationModel? = null
	/**
	 * Its result is copied into the adapter's firstBind when the view is created.
	 */
	abstract fun isCancellable(): Boolean
	abstract fun getEmptyStateResId():Int
	abstract fun getHeaderResId():Int

	// Type of reservations to load; null unless a subclass overrides it
	open fun getReservationType(): ReservationsContract.ReservationType? = null

	/**
	 * Combines the class name with the tag, or the container id if there is no tag, so each
	 * instance gets its own dialog keys; with tag "upcoming" the confirm key is "<class
	 * name>:upcoming:CANCEL_CONFIRM".
	 */
	fun getDialogKeyPrefix(): String {
		return "${javaClass.name}:${tag ?: id}"
	}

	/**
	 * The adapter and listener live on the fragment, not the view, so both are detached here and
	 * the old list view is no longer referenced through them.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		binding.listView.run {
			adapter = null
			viewTreeObserver.removeOnScrollChangedListener(scrollListener)
		}
	}

	/**
	 * Runs the listener once before resuming, so it works from the list's current scroll position
	 * without waiting for a scroll.
	 */
	override fun onResume() {
		scrollListener.onScrollChanged()
		super.onResume()
	}

	/**
	 * Handlers are tied to viewLifecycleOwner, so they are registered again for each new view.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Response handlers for each cancellation dialog, keyed by dialog tag
		getDialogManager().register(viewLifecycleOwner, mapOf(
			getDialogKeyPrefix() + ":CANCEL_CONFIRM" to mapOf(
				DialogResponse.Button1 to CancelReservationActions(this, 1),
				DialogResponse.Button2 to CancelReservationActions(this, 2),
				DialogResponse.Cancel to CancelReservationActions(this, 3)
			),
			getDialogKeyPrefix() + ":CANCEL_ERROR" to mapOf(
				DialogResponse.Button1 to CancelReservationActions(this, 4),
				DialogResponse.Cancel to CancelReservationActions(this, 5)
			),
			getDialogKeyPrefix() + ":CANCEL_DONE" to mapOf(
				DialogResponse.Button1 to CancelReservationActions(this, 6),
				DialogResponse.Cancel to CancelReservationActions(this, 7)
			)
		))
		// Added to disposables so the click subscription ends with the fragment's other
		// subscriptions.
		adapter.clicks.subscribeBy(
			onNext = CancelReservationCallback(this, 1)
		).addTo(disposables)
		binding.listView.run {
			layoutManager = LinearLayoutManager(requireContext())
			// The injected adapter is typed as ReservationsListAdapter, so it is cast to set it on
			// the RecyclerView.
			adapter = this@ReservationsListFragment.adapter as RecyclerView.Adapter<*>
			setHasFixedSize(true)
			viewTreeObserver.addOnScrollChangedListener(scrollListener)
			this@ReservationsListFragment.adapter.firstBind = isCancellable()
		}

		// Observed with viewLifecycleOwner, so updates stop when the view is destroyed; the type
		// is null unless a subclass overrides getReservationType.
		viewModel.liveDataFor(getReservationType()).observe(viewLifecycleOwner, LambdaObserver(LambdaDispatcher(9, this), 29))
	}

	/**
	 * Shows a progress dialog and asks the [viewModel] to cancel the given reservation.
	 */
	fun cancelReservation(model: ReservationModel) {
		// Uses the same key prefix as the dialogs registered in onViewCreated.
		getDialogManager().show(
			DialogKind.Progress(
				getDialogKeyPrefix() + ":CANCEL_PROGRESS",
				requireContext().getString(R.string.cancelling_reservation),
				null
			)
		)
		// Results are moved to the main thread before the callbacks run, because they act on
		// dialogs and the UI.
		viewModel.cancelReservation(model)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = CancelReservationCallback(this, 0),
				onComplete = CancelReservationActions(this, 0)
			).addTo(disposables)
	}

	companion object
}
