/*
 * Parcel creator for the Permissions UI state, which is a single object, so no field data is
 * rebuilt from the parcel.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.os.Parcel
import android.os.Parcelable

class PermissionsCreator : Parcelable.Creator<RenvoToValidationFragment.UIState.Permissions> {
    override fun createFromParcel(parcel: Parcel): RenvoToValidationFragment.UIState.Permissions {
        // Reads one int and discards it, moving the parcel's read position past it before the
        // shared object is returned.
        parcel.readInt()
        return RenvoToValidationFragment.UIState.Permissions
    }

    override fun newArray(size: Int): Array<RenvoToValidationFragment.UIState.Permissions?> {
        return arrayOfNulls(size)
    }
}
