/*
 * Rebuilds AlvaRioData from a Parcel by reading two NodeModel values and then a JourneyTime, each
 * through AlvaRioData's class loader, and newArray gives an array filled with nulls. The read
 * order must match the order the writer used, or values land in the wrong fields or the casts
 * fail.
 */
package alvario

import android.os.Parcel
import android.os.Parcelable

import travel.ticketless.app.activities.infoPanel.InfoPanelActivityContract.AlvaRioData
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract.NodeModel

class AlvaRioDataCreator : Parcelable.Creator<AlvaRioData> {

    override fun createFromParcel(parcel: Parcel): AlvaRioData {

        // A null entry in the parcel makes the non-null cast throw, so the from node, the to node
        // and the departure time must each be written.
        val from = parcel.readParcelable<NodeModel>(AlvaRioData::class.java.classLoader) as NodeModel
        val to = parcel.readParcelable<NodeModel>(AlvaRioData::class.java.classLoader) as NodeModel
        val departureDateTime = parcel.readParcelable<JourneyTime>(AlvaRioData::class.java.classLoader) as JourneyTime

        return AlvaRioData(
            from,
            to,
            departureDateTime
        )
    }

    override fun newArray(size: Int): Array<AlvaRioData?> = arrayOfNulls(size)
}
