/*
 * Bundles the optional update and delete lists used to modify a travel token list, for an Android
 * Parcel or kotlinx serialization. writeToParcel writes update and then delete, each with a
 * presence flag and a count. CREATOR reads them back in the same order and hands each item to that
 * item class's own CREATOR, so the item layouts must match as well.
 */
package co.zenbevo.android.lib.travel_tokens.model.request

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ModifyTravelTokenListRequest(
  val update: List<ModifyTravelTokenListUpdate>? = null,
  val delete: List<ModifyTravelTokenListDelete>? = null
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    // Each list is written as 0 when null, otherwise 1, its size and then its items.
    val update = update
    // A null list and an empty list stay distinct: null writes only 0, while an empty list writes
    // 1 and then a size of 0.
    if (update == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(update.size)
      for (item in update) {
        item.writeToParcel(out, flags)
      }
    }
    val delete = delete
    if (delete == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(delete.size)
      for (item in delete) {
        item.writeToParcel(out, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ModifyTravelTokenListRequest> =
      object : Parcelable.Creator<ModifyTravelTokenListRequest> {
        override fun createFromParcel(parcel: Parcel): ModifyTravelTokenListRequest {
          var update: ArrayList<ModifyTravelTokenListUpdate>? = null
          // Any nonzero flag counts as present. The size read next decides how many items are
          // consumed, so a wrong count would shift every later read.
          if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            update = ArrayList(size)
            for (i in 0 until size) {
              update.add(ModifyTravelTokenListUpdate.CREATOR.createFromParcel(parcel))
            }
          }
          var delete: ArrayList<ModifyTravelTokenListDelete>? = null
          if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            delete = ArrayList(size)
            for (i in 0 until size) {
              delete.add(ModifyTravelTokenListDelete.CREATOR.createFromParcel(parcel))
            }
          }
          return ModifyTravelTokenListRequest(update, delete)
        }

        override fun newArray(size: Int): Array<ModifyTravelTokenListRequest?> {
          return arrayOfNulls(size)
        }
      }
  }

}
