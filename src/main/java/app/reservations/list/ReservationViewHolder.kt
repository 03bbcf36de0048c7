/*
 * Binds a reservation row's view and wires its cancel button into the owning adapter's click
 * stream when the holder is constructed.
 */
package app.reservations.list

import android.view.View
import app.dispatch6.TaggedDispatcher
import app.ui.binding.ReservationFrameBinding
import app.util2.ViewClicks
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import com.google.android.material.button.MaterialButton

class ReservationViewHolder(private val owner: ReservationsListAdapter, view: View) : BaseViewHolder(view) {
    /**
     * Starts as null; nothing in this class assigns it.
     */
    var reservation: ReservationModel? = null

    val binding: ReservationFrameBinding = ReservationFrameBinding.bind(view)

    init {
        // Cancel clicks are forwarded to the adapter's click stream.
        val buttonCancel: MaterialButton = binding.reservation.binding.buttonCancel
        // The subscription is made once per holder, so the same stream keeps serving the holder as
        // it is recycled for other reservations.
        ViewClicks.clicks(buttonCancel).map(TaggedDispatcher(16, this)).subscribe(owner.clicks)
    }
}
