/*
 * Carries a journey's origin, destination and time as one Parcelable value. Fields are written in
 * declaration order, so the creator it exposes must read them back in that same order.
 */
package travel.ticketless.app.activities.infoPanel

import android.os.Parcel
import android.os.Parcelable
import alvario.AlvaRioDataCreator
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel

class InfoPanelActivityContract {

    data class AlvaRioData(
        val origin: NodeModel?,
        val destination: NodeModel?,
        val time: JourneyTime?
    ): Parcelable {

        /**
         * Each field is written with writeParcelable, so a null origin, destination or time is
         * stored as a null entry.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(origin, flags)
            dest.writeParcelable(destination, flags)
            dest.writeParcelable(time, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AlvaRioData> = AlvaRioDataCreator()
        }

    }
}
