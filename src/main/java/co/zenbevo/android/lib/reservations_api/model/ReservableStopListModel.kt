/*
 * Wraps a list of ReservableStopModel for transfer through an Android Parcel and for
 * kotlinx.serialization. The parcel form is an element count followed by each element as written
 * by its own writeToParcel. CREATOR reads back that count and then that many elements through
 * ReservableStopModel.CREATOR, so both methods must agree on this layout.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class ReservableStopListModel(
  val items: List<ReservableStopModel>
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReservableStopListModel) return false
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    // The list's hash depends on each element's hashCode and on their order, which keeps it
    // consistent with the order-sensitive equals above.
    val result = items.hashCode()
    return result
  }

  override fun toString(): String {
    val properties = ArrayList<String>()
    properties.add("items=" + items)
    return properties.joinToString(prefix = "ReservableStopListModel(", separator = ", ", postfix = ")")
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Size first, then each element
    out.writeInt(items.size)
    items.forEach {
      it.writeToParcel(out, flags)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ReservableStopListModel> =
      object : Parcelable.Creator<ReservableStopListModel> {
        override fun createFromParcel(parcel: Parcel): ReservableStopListModel {
          val size = parcel.readInt()
          // The list is presized from the stored count, and a count of 0 yields an empty model
          // without reading any elements.
          val items = ArrayList<ReservableStopModel>(size)
          repeat(size) {
            items.add(ReservableStopModel.CREATOR.createFromParcel(parcel))
          }
          return ReservableStopListModel(items)
        }

        override fun newArray(size: Int): Array<ReservableStopListModel?> {
          return arrayOfNulls(size)
        }
      }
  }

}
