/*
 * Carries an optional price level and inspection title and subtitle for a ticket, decoded by
 * kotlinx serialization and passed between Android components as a Parcelable. Equality and
 * hashing compare all three fields.
 */
package co.zenbevo.android.lib.models_common.tickets

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelParcelCreator
import kotlinx.serialization.SerialName

/**
 * The subtitle's JSON key is inspectionSubTitle, with a capital T, unlike the property name.
 */
@kotlinx.serialization.Serializable
data class TicketMetadataModel(
        val priceLevel: String? = null,
        val inspectionTitle: String? = null,
        @SerialName("inspectionSubTitle") val inspectionSubtitle: String? = null,
) : Parcelable {
    override fun toString(): String = "TicketMetadataModel(priceLevel=$priceLevel, inspectionTitle=$inspectionTitle, inspectionSubtitle=$inspectionSubtitle)"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketMetadataModel) return false
        if (priceLevel != other.priceLevel) return false
        if (inspectionTitle != other.inspectionTitle) return false
        if (inspectionSubtitle != other.inspectionSubtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and the running value is multiplied by 31 before each later
        // field is added. With all fields null, the hash is 0.
        var result = priceLevel?.hashCode() ?: 0
        result = 31 * result + (inspectionTitle?.hashCode() ?: 0)
        result = 31 * result + (inspectionSubtitle?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The fields are written as nullable strings in declaration order, and the parcel reader
        // must use this same layout.
        dest.writeString(priceLevel)
        dest.writeString(inspectionTitle)
        dest.writeString(inspectionSubtitle)
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator(1) as Parcelable.Creator<TicketMetadataModel>
    }
}
