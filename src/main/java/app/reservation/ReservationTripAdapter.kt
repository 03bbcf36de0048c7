/*
 * Shows bookable trips as RecyclerView rows and offers the rows' picks as a stream of trips. Each
 * bind reads the current trips list, minCapacity and client config, so changes to them reach a row
 * only when it binds again. Every holder gets this adapter as its ReservationListener.
 */
package app.reservation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.reservations_api.model.ReservableStatusModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import config.ClientConfigSource
import io.reactivex.rxjava3.subjects.PublishSubject
import app.remoteconfig.RemoteConfigSource
import travel.nornerio.app.R

/**
 * The ReservationListener extension at the end of this file casts to this class, so it works only
 * when the listener is this adapter.
 */
class ReservationTripAdapter(private val configSource: ClientConfigSource) : RecyclerView.Adapter<ReservableTripViewHolder>(), ReservationListener {

    @JvmField
    val clickSubject = PublishSubject.create<Any>()

    /** The picked trips: each row's click hands its trip to [clickSubject]. */
    val clicks: io.reactivex.rxjava3.core.Observable<ReservableTripModel>
        get() = clickSubject.cast(ReservableTripModel::class.java)
    val trips: MutableList<ReservableTripModel> = mutableListOf()
    /**
     * The lowest seat count a row needs to be enabled. Any count passes -1, so until it is set
     * only the trip status gates a row; at 3, a reservable trip with 2 seats shows disabled.
     */
    var minCapacity = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservableTripViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_reserve, parent, false)
        return ReservableTripViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: ReservableTripViewHolder, position: Int) {
        val trip = trips[position]
        val configuration = configSource.config
        holder.reservableTrip = trip
        with(holder.binding.reservationItemView) {
            bindReservableTrip(trip, configuration, null)
            // A row is enabled only when both hold: the status is Reservable and the seats reach
            // minCapacity.
            isEnabled = trip.status == ReservableStatusModel.Reservable && trip.availableSeats >= minCapacity
        }
    }

    override fun getItemCount(): Int {
        return trips.size
    }
}

/** The trips picked in the list: the adapter behind this listener is a [ReservationTripAdapter]. */
val ReservationListener.clickSubject: io.reactivex.rxjava3.core.Observable<ReservableTripModel>
    get() = (this as ReservationTripAdapter).clicks
