/*
 * Sealed set of transit stop display states, each Parcelize-annotated so it can go into a Parcel;
 * StopsStateCombiner and StopsStateMapper pick which one applies.
 */
package travel.nornerio.app.activities.main.travel.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TransitStopsState : Parcelable {

    @Parcelize
    data object Preferences : TransitStopsState()

    @Parcelize
    data object Loading : TransitStopsState()

    @Parcelize
    data class Error(val throwable: Throwable?) : TransitStopsState()

    @Parcelize
    data class Zoom(val more: Boolean) : TransitStopsState()

    @Parcelize
    data class None(val animate: Boolean) : TransitStopsState()
}
