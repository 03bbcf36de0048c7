/*
 * Describes one travel token to remove, by id and type, for an Android Parcel or kotlinx
 * serialization. writeToParcel writes the id and then the type, and CREATOR reads them back in
 * that same order, so the two must change together.
 */
package co.zenbevo.android.lib.travel_tokens.model.request

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import kotlinx.serialization.Serializable

@Serializable
data class ModifyTravelTokenListDelete(
  val travelTokenId: String,
  val type: TravelTokenType
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(travelTokenId)
    type.writeToParcel(out, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ModifyTravelTokenListDelete> =
      object : Parcelable.Creator<ModifyTravelTokenListDelete> {
        override fun createFromParcel(parcel: Parcel): ModifyTravelTokenListDelete {
          // The id must have been written non-null, because a null string here makes the !! throw
          // NullPointerException.
          return ModifyTravelTokenListDelete(
            parcel.readString()!!,
            TravelTokenType.CREATOR.createFromParcel(parcel)
          )
        }

        override fun newArray(size: Int): Array<ModifyTravelTokenListDelete?> {
          return arrayOfNulls(size)
        }
      }
  }

}
