/*
 * Rebuilds one of three contract types from a Parcel: kind 0 gives a Payload, kind 1 a Route, any
 * other kind a StopCallItem, and newArray follows the same choice. Fields are read strictly in
 * sequence, so the writing side must use the same order and encoding. A nullable int or enum is
 * preceded by an int flag where 0 means null; booleans are ints where nonzero means true.
 */
package app.stopcalls

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.transit_api.model.StopCallModel
import travel.ticketless.app.activities.stopCalls.StopCallsContract

// Creates payloads, routes or stop call items depending on kind
internal class StopCallsParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = with(parcel) {
        when (kind) {
            // Example: flag 0 yields null and the next read moves on; flag 1 is followed by the
            // value itself. The !! reads throw if a null string was written.
            STOP_CALLS_PAYLOAD ->
                StopCallsContract.Payload(
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString()!!,
                    readString(),
                    readInt() != 0,
                    if (readInt() == 0) null else VehicleDirectionModel.valueOf(readString()!!),
                    readString(),
                )

            ROUTE -> {
                val size = readInt()
                // Reads a count, then that many items; a null item fails the cast.
                val routes = ArrayList<StopCallsContract.StopCallItem>(size)
                for (i in 0 until size) {
                    routes.add(
                        readParcelable<StopCallsContract.StopCallItem>(
                            StopCallsContract.StopCallItem::class.java.classLoader,
                        ) as StopCallsContract.StopCallItem,
                    )
                }
                StopCallsContract.Route(
                    routes,
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                )
            }

            else -> StopCallsContract.StopCallItem(
                readParcelable<StopCallModel>(
                    StopCallsContract.StopCallItem::class.java.classLoader,
                ) as StopCallModel,
                readInt() != 0,
            )
        }
    }

    /**
     * The unchecked cast works because JVM arrays are covariant at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            STOP_CALLS_PAYLOAD -> arrayOfNulls<StopCallsContract.Payload>(size)
            ROUTE -> arrayOfNulls<StopCallsContract.Route>(size)
            else -> arrayOfNulls<StopCallsContract.StopCallItem>(size)
        } as Array<Any?>

    private companion object {

        const val STOP_CALLS_PAYLOAD = 0

        const val ROUTE = 1
    }
}
