package app.reserve.confirmation

import analytics.events.RatingPromptManager
import androidx.lifecycle.ViewModel
import co.zenbevo.android.lib.reservations_api.model.ReservationRequest
import domain.ReservationsManager
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * The reservation requests of the confirmation screen (outbound first, then any inbound), which
 * are confirmed together; [reservationFlow] completes once they are.
 */
class ReservationConfirmationViewModel(
    val reservationRepository: ReservationsManager,
    val ratingPromptManager: RatingPromptManager,
) : ViewModel() {

    val reservationRequests: ArrayList<ReservationRequest> = ArrayList()

    val reservationFlow: CompletableSubject = CompletableSubject.create()
}
