/*
 * Holds one travel token's data, which kotlinx.serialization reads and writes and which is written
 * to and read from an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must walk
 * the fields in the same order, since a Parcel carries no field names. Nested TravelTokenType,
 * TravelTokenIconModel, TravelTokenTextDisplay and TravelTokenSmartcard values are written in
 * place by their own writeToParcel and read back by their creators. Each nullable nested or
 * numeric field is preceded by an int marker, 0 for null and 1 for present.
 */
package co.zenbevo.android.lib.travel_tokens.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.travel_tokens.model.smartcard.TravelTokenSmartcard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In serialized form colorHex and textColorHex use the keys "color" and "textColor", and any
 * property with a default may be missing from the input.
 */
@Serializable
data class TravelTokenModel(
    val travelTokenId : String,
    val type : TravelTokenType,
    val description : String,
    val nickname : String? = null,
    val scheme : String? = null,
    val icon : TravelTokenIconModel,
    val tokenProvider : String? = null,
    @SerialName("color") val colorHex : String? = null,
    @SerialName("textColor") val textColorHex : String? = null,
    val imageUrl : String? = null,
    val textDisplay: TravelTokenTextDisplay? = null,
    val index : Int? = null,
    val smartcard : TravelTokenSmartcard? = null
) : Parcelable {

    /** The token's id, as the screens that remember a chosen smartcard store it. */
    val id: String get() = travelTokenId

    /**
     * Strings are written directly because writeString accepts null and readString returns it. The
     * other nullable fields get a presence marker first.
     */
    override fun writeToParcel(out : Parcel, flags : Int) {
        out.writeString(travelTokenId)
        type.writeToParcel(out, flags)
        out.writeString(description)
        out.writeString(nickname)
        out.writeString(scheme)
        icon.writeToParcel(out, flags)
        out.writeString(tokenProvider)
        out.writeString(colorHex)
        out.writeString(textColorHex)
        out.writeString(imageUrl)
        // For example, textDisplay null and index 3 writes 0, then 1 and 3. The reader sees the 0
        // and reads nothing more for textDisplay.
        if (textDisplay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            textDisplay.writeToParcel(out, flags)
        }
        if (index == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(index)
        }
        if (smartcard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            smartcard.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TravelTokenModel> {
            override fun createFromParcel(input : Parcel) : TravelTokenModel {
                // travelTokenId and description are non-null, so a null read here means the parcel
                // is out of step with writeToParcel, and the !! throws a NullPointerException.
                val id = input.readString()!!
                val type = TravelTokenType.CREATOR.createFromParcel(input)
                val description = input.readString()!!
                val nickname = input.readString()
                val scheme = input.readString()
                // The icon has no marker before it, so it is always read, with its creator looked
                // up through kotlinx.parcelize's parcelableCreator.
                val icon = parcelableCreator<TravelTokenIconModel>().createFromParcel(input)
                val provider = input.readString()
                val colorHex = input.readString()
                val textColorHex = input.readString()
                val iconUrl = input.readString()
                // Any non-zero marker counts as present, not only the 1 that writeToParcel writes.
                val textDisplay = when (input.readInt()) {
                    0 -> null
                    else -> TravelTokenTextDisplay.CREATOR.createFromParcel(input)
                }
                val index = when (input.readInt()) {
                    0 -> null
                    else -> input.readInt()
                }
                val smartcard = when (input.readInt()) {
                    0 -> null
                    else -> TravelTokenSmartcard.CREATOR.createFromParcel(input)
                }
                return TravelTokenModel(
                    id,
                    type,
                    description,
                    nickname,
                    scheme,
                    icon,
                    provider,
                    colorHex,
                    textColorHex,
                    iconUrl,
                    textDisplay,
                    index,
                    smartcard
                )
            }

            override fun newArray(size : Int) : Array<TravelTokenModel?> = arrayOfNulls(size)
        }
    }

}
