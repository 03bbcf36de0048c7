/*
 * Carries one travel token change for an Android Parcel or kotlinx serialization: its id and type,
 * plus an optional nickname and index. Fields are written as id, type, nickname and index, and
 * CREATOR reads them back in that same order.
 */
package co.zenbevo.android.lib.travel_tokens.model.request

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import kotlinx.serialization.Serializable

@Serializable
data class ModifyTravelTokenListUpdate(
  val travelTokenId: String,
  val type: TravelTokenType,
  val nickname: String? = null,
  val index: Int? = null
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(travelTokenId)
    type.writeToParcel(out, flags)
    // Unlike the id, nickname may be null, and readString returns null for it on the read side.
    out.writeString(nickname)
    // A null index is written as 0, otherwise 1 followed by the value.
    val index = index
    if (index == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(index)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ModifyTravelTokenListUpdate> =
      object : Parcelable.Creator<ModifyTravelTokenListUpdate> {
        override fun createFromParcel(parcel: Parcel): ModifyTravelTokenListUpdate {
          // Arguments are read left to right in write order. For index, the flag is read first and
          // the value only when the flag is nonzero: for example, 1 then 3 gives index 3, and 0
          // gives null.
          return ModifyTravelTokenListUpdate(
            parcel.readString()!!,
            TravelTokenType.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
          )
        }

        override fun newArray(size: Int): Array<ModifyTravelTokenListUpdate?> {
          return arrayOfNulls(size)
        }
      }
  }

}
