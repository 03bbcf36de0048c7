/*
 * Holds a transit stop header made of an optional description, a grouping scheme and optional
 * custom links, usable through kotlinx serialization and Android parcels. Equality, hashing and
 * the string form all cover exactly these three fields. writeToParcel emits description, then
 * scheme name, then either a lone 0 or a marker, size and links, and whatever reads the parcel
 * must consume them in that order.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import app.enums.TransitModelCreator
import kotlinx.serialization.Serializable
import parceling.ParcelUtils

@Serializable
class TransitStopHeaderModel(
        val description: String? = null,
        val groupingScheme: TransitGroupingSchemeModel = TransitGroupingSchemeModel.None,
        val customLinks: List<CustomLinkModel>? = null
) : Parcelable {

    /**
     * Lists compare element by element, so two headers with equal links in the same order are
     * equal, and a null list equals only another null list.
     */
    override fun equals(other: Any?) = when {
        // @formatter:off
        this === other                                                  -> true
        other !is TransitStopHeaderModel                                -> false
        this.description != other.description                           -> false
        this.groupingScheme != other.groupingScheme                     -> false
        this.customLinks != other.customLinks                           -> false
        // @formatter:on
        else                                                            -> true
    }

    /**
     * With a null description and null links, this yields 31 * groupingScheme.hashCode().
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + groupingScheme.hashCode()
        result = 31 * result + (customLinks?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "TransitStopHeaderModel(description=$description, groupingScheme=$groupingScheme, customLinks=${customLinks.toString()})"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(this@TransitStopHeaderModel.description)
        // Only the constant's name goes into the parcel, so the reading side has to map the name
        // back to a constant.
        writeString(this@TransitStopHeaderModel.groupingScheme.name)
        if (this@TransitStopHeaderModel.customLinks == null) {
            // This single 0 is all that stands for a null list, so an empty list (marker 1, size
            // 0) stays distinct from null.
            writeInt(0)
        } else {
            // Writes the presence marker and the list size, then yields the items to write
            ParcelUtils.writeSizeAndIterator(this, 1, this@TransitStopHeaderModel.customLinks).forEach {
                // Each link is written with its class name; a link that is not Parcelable fails
                // this cast with ClassCastException.
                writeParcelable(it as Parcelable, flags)
            }
        }
        Unit
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * The static CREATOR field is how Android's Parcelable lookup rebuilds this type, and the
         * unchecked cast assumes creator 10 produces it.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransitStopHeaderModel> =
                TransitModelCreator(10) as Parcelable.Creator<TransitStopHeaderModel>
    }
}
