/*
 * Wraps a single service status value so it can be serialized and passed between Android
 * components as a Parcelable. Both statusType and type return the same stored status, so callers
 * reading either see identical values. Equality, hashing and the text form all depend on status
 * alone. Writing to a parcel stores only the enum constant's name, and the shared creator below
 * handles reading it back.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.enums.TransitModelCreator

@Serializable
class TransitStopServiceStatusModel(
        val status: TransitStopServiceStatusType
) : Parcelable {

    /** [status], as the arrival rows read it. */
    val statusType: TransitStopServiceStatusType
        get() = status

    /** [status], as the nornerio arrival rows read it. */
    val type: TransitStopServiceStatusType
        get() = status

    override fun describeContents() = 0

    /**
     * Only status is compared, so two instances holding the same status are equal, which matches
     * hashCode returning status.hashCode().
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TransitStopServiceStatusModel -> false
            else -> {
                status == other.status
            }
        }
    }

    override fun hashCode() = status.hashCode()

    override fun toString() = "TransitStopServiceStatusModel(status=$status)"

    /**
     * Writes exactly one string, the enum constant name, and ignores flags; the paired CREATOR has
     * to read back that single string for the parcel to stay aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(status.name)

    companion object {
        // Shared creator; 14 selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransitStopServiceStatusModel> =
                TransitModelCreator(14) as Parcelable.Creator<TransitStopServiceStatusModel>
    }
}
