package reservations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.scheduling.DispatchRunnable
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import java.time.format.DateTimeFormatter

/**
 * The reservations list grouped by day: [show] builds the rows (a header per day, then its
 * reservations; DispatchRunnable kind 25) into [state]. Rows open their details when [showDetails].
 */
class ReservationsViewModel(@JvmField val showDetails: Boolean) : ViewModel() {
    val state = MutableLiveData<ReservationsState>()

    fun show(reservations: List<ReservationModel>) {
        DispatchRunnable(reservations, 25, this).run()
    }

    companion object {
        /** A day header's date, e.g. "Friday, 18 December". */
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, d MMMM")
    }
}
