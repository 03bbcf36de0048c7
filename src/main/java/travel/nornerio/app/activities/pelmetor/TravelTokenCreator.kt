/*
 * Recreates contactless tokens from a parcel. It reads five strings in constructor order, and that
 * order must match the order they were written in.
 */
package travel.nornerio.app.activities.pelmetor

import android.os.Parcel
import android.os.Parcelable
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken.Contactless

class TravelTokenCreator : Parcelable.Creator<Contactless> {
    override fun createFromParcel(parcel: Parcel): Contactless {
        with(parcel) {
            // The first, third and fourth strings must not be null, since !! throws when they are.
            return Contactless(
                readString()!!,
                readString(),
                readString()!!,
                readString()!!,
                readString()
            )
        }
    }

    /**
     * Returns a new array of the given size, filled with nulls.
     */
    override fun newArray(size: Int): Array<out Contactless?>?  = arrayOfNulls(size)
}
