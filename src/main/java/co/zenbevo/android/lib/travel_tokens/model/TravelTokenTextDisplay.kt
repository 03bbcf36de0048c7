/*
 * Holds optional x and y offsets for a token's text and parcels them by hand, each offset preceded
 * by an int marker of 0 for null or 1 for present. createFromParcel reads the two markers and
 * floats in the same order that writeToParcel wrote them.
 */
package co.zenbevo.android.lib.travel_tokens.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TravelTokenTextDisplay(
    val offsetX : Float? = null,
    val offsetY : Float? = null
) : Parcelable {

    /**
     * For example, offsetX 2.5 and offsetY null writes 1, 2.5, 0, which the creator reads back as
     * TravelTokenTextDisplay(2.5f, null).
     */
    override fun writeToParcel(out : Parcel, flags : Int) {
        if (offsetX == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(offsetX)
        }
        if (offsetY == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(offsetY)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TravelTokenTextDisplay> {
            override fun createFromParcel(input : Parcel) : TravelTokenTextDisplay {
                val offsetX = when (input.readInt()) {
                    0 -> null
                    else -> input.readFloat()
                }
                val offsetY = when (input.readInt()) {
                    0 -> null
                    else -> input.readFloat()
                }
                return TravelTokenTextDisplay(offsetX, offsetY)
            }

            override fun newArray(size : Int) : Array<TravelTokenTextDisplay?> = arrayOfNulls(size)
        }
    }

}
