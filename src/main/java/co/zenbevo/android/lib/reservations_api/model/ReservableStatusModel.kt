/*
 * A two-value status that crosses an Android Parcel as its constant name. writeToParcel writes
 * name, and CREATOR maps it back with valueOf.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable

enum class ReservableStatusModel : Parcelable {
  Reservable,
  NotReservable;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ReservableStatusModel> =
      object : Parcelable.Creator<ReservableStatusModel> {
        override fun createFromParcel(parcel: Parcel): ReservableStatusModel {
          // valueOf throws IllegalArgumentException for a name not declared here, so renaming a
          // constant breaks reading parcels written under the old name.
          return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReservableStatusModel?> {
          return arrayOfNulls(size)
        }
      }
  }

}
