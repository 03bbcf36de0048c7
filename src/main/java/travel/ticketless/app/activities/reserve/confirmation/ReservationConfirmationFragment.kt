/*
 * Builds the reservation requests for a confirmed trip and shows the confirmation screen. onCreate
 * fills the activity-scoped view model's request list from the navigation arguments: the outbound
 * trip, then the inbound trip if present. onViewCreated registers handlers for the success and
 * error dialogs, routes checkbox and confirm-button events to observers, and fills the header and
 * itinerary views from the same arguments.
 */
package travel.ticketless.app.activities.reserve.confirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.components.ComponentHolder
import app.reservations2.ErrorMapper
import app.reserve.confirmation.ConfirmationArgs
import app.reserve.confirmation.ConfirmationObserver
import app.reserve.confirmation.FinishOrShowErrorAction
import app.reserve.confirmation.ReservationConfirmationFragmentArgs
import app.reserve.confirmation.ReservationConfirmationViewModel
import app.reserve.confirmation.ReservationConfirmationViewModelHolder
import app.util3.resetAccessibilityLive
import app.util3.throttleClicks
import app.viewevents.ViewEventObservable
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.reservations_api.model.ReservationRequest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentReserveConfirmationBinding

/**
 * Because of the constructor parameters, the system can only recreate this fragment through a
 * FragmentFactory that supplies them.
 */
class ReservationConfirmationFragment(
    val coordinator: ConfirmationArgs,
    val errorMapper: ErrorMapper,
    private val configManager: ComponentHolder,
) :
    BaseNornerioFragment(R.layout.fragment_reserve_confirmation) {

    private val args by navArgs<ReservationConfirmationFragmentArgs>()

    /**
     * Scoped to the activity, so the same instance is shared with other fragments in that activity
     * and outlives this fragment.
     */
    val viewModel by activityViewModel<ReservationConfirmationViewModelHolder>()

    val binding by fragmentBinding(FragmentReserveConfirmationBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val passengerList = args.passengers.toList()
        val outboundTrip = args.outboundTrip
        val inboundTrip = args.inboundTrip
        // The cast throws ClassCastException if the injected holder is not a
        // ReservationConfirmationViewModel.
        val reservationRequests = (viewModel as ReservationConfirmationViewModel).reservationRequests
        // The list lives in the shared view model, so without clearing, a second onCreate would
        // append duplicate requests.
        reservationRequests.clear()
        // Passengers with no count are left out of the requests
        val passengers = passengerList.filter { it.count > 0 }
        // A round trip yields two requests, outbound first, both sharing the same filtered
        // passengers; a one-way trip yields one.
        reservationRequests.add(ReservationRequest(outboundTrip, passengers))
        if (inboundTrip != null) {
            reservationRequests.add(ReservationRequest(inboundTrip, passengers))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handlers are bound to viewLifecycleOwner, and each dialog key maps its first button to
        // an action.
        getDialogManager().register(
            viewLifecycleOwner,
            mapOf(
                "dialog:reservation_success" to
                        mapOf(
                            DialogResponse.Button1 to FinishOrShowErrorAction(this, 0),
                        ),
                "dialog:reservation_error" to
                        mapOf(
                            DialogResponse.Button1 to FinishOrShowErrorAction(this, 1),
                        ),
            ),
        )

        val termsCheckboxDis =
            ViewEventObservable(binding.confirmCheckbox, 2)
                .subscribe(ConfirmationObserver(this, 0))
        // Subscriptions are collected in disposables so they can be disposed together.
        disposables.add(termsCheckboxDis)

        val requestCheckoutDis =
            binding.confirmButton.throttleClicks(configManager)
                .subscribe(ConfirmationObserver(this, 1))
        disposables.add(requestCheckoutDis)

        // A missing inbound trip selects the one-way title.
        binding.headerTitle.text =
            getString(
                if (args.inboundTrip == null) R.string.reserve_confirmation_title_oneway
                else R.string.reserve_confirmation_title
            )

        val outboundTrip = args.outboundTrip

        // The itinerary receives the unfiltered passenger list, including zero-count entries,
        // unlike the requests built in onCreate.
        binding.outboundItinerary.bindReservableTrip(
            outboundTrip,
            configManager.config,
            args.passengers.toList()
        )

        args.inboundTrip?.let { inboundTrip ->
            binding.inboundItinerary.bindReservableTrip(
                inboundTrip,
                configManager.config,
                args.passengers.toList()
            )
            // The inbound section is made visible only when an inbound trip exists.
            binding.inboundGroup.visibility = View.VISIBLE
        }

        binding.root.resetAccessibilityLive()
    }

    companion object
}
