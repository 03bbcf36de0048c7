/*
 * Forwards map click and camera-move-started transactions to every listener registered on the
 * orchestrator, and kind chooses which of the two this stub serves. The constructor derives the
 * interface descriptor from kind. handleTransaction reads the matching argument, notifies the
 * host's listeners and writes a no-exception reply, while any code other than 1 returns false.
 */
package app.maps.listeners

import android.os.Parcel
import binder.BinderStub
import com.google.android.gms.maps.model.LatLng
import delegate.ParcelHelper
import travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator

/**
 * Binder stub for map gesture callbacks that dispatch to the listeners of [GoogleMapOrchestrator].
 *
 * [kind] 0 selects camera move started; any other value selects map click.
 */
class MapEventStub(
    private val host: GoogleMapOrchestrator,
    private val kind: Int,
) : BinderStub(
    when (kind) {
        1 -> "com.google.android.gms.maps.internal.IOnMapClickListener"
        else -> "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener"
    },
    4
) {
    override fun handleTransaction(code: Int, data: Parcel, reply: Parcel): Boolean =
        when (kind) {
            0 -> {
                if (code == 1) {
                    val reason: Int = data.readInt()
                    ParcelHelper.checkNoDataAvail(data)
                    val h = host
                    // Only reason 1 notifies listeners; other reasons are read and acknowledged
                    // without any call.
                    if (reason == 1) {
                        h.listeners.forEach {
                            it.onCameraMoveStarted()
                        }
                    }
                    reply.writeNoException(); true
                } else false
            }

            else -> {
                if (code == 1) {
                    // The click position arrives as a parcelable LatLng, and that one instance
                    // goes to every listener.
                    val p = ParcelHelper.readParcelable(data, LatLng.CREATOR) as LatLng
                    ParcelHelper.checkNoDataAvail(data)
                    val h = host
                    h.listeners.forEach {
                        it.onMapClick(p)
                    }
                    reply.writeNoException(); true
                } else false
            }
        }
}
