/*
 * Holds a request to gift a list of ticket IDs to one recipient email, and can be both serialized
 * with kotlinx.serialization and passed through an Android Parcel, where the fields are written
 * and read in one fixed order.
 */
package co.zenbevo.android.lib.tickets_api.model.request

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TicketGiftRequest(
    val ticketIds: List<String>, // Tickets to gift
    val recipientEmail: String  
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGiftRequest> = object : Parcelable.Creator<TicketGiftRequest> {
            override fun createFromParcel(source: Parcel): TicketGiftRequest {
                // Reads in the order writeToParcel wrote, list first and then email; a null from
                // either read throws here.
                return TicketGiftRequest(source.createStringArrayList()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<TicketGiftRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.ticketIds)
        out.writeString(this.recipientEmail)
    }
}
