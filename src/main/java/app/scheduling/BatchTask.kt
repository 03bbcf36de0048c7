package app.scheduling

import android.os.Handler
import android.os.Looper
import app.reservations.list.ReservationItem
import app.reservations.list.ReservationsListAdapter
import co.zenbevo.android.lib.reservations_api.model.ReservationModel

/**
 * Work run on a list adapter's background executor; [kind] picks it. Kind 25: the reservation rows
 * of [items] (cancellable as the adapter is set), handed to the adapter on the main thread.
 */
class BatchTask(private val items: List<ReservationModel>, private val kind: Int, private val adapter: ReservationsListAdapter) : Runnable {
    override fun run() {
        check(kind == 25) { "BatchTask kind $kind" }
        val rows = items.map { ReservationItem(it, adapter.enabled) }
        Handler(Looper.getMainLooper()).post { adapter.submitList(rows) }
    }
}
