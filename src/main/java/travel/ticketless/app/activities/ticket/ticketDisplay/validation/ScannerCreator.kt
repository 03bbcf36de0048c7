/*
 * Parcel creator for the Scanner UI state, an object instance, so unparcelling always returns that
 * same instance.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.os.Parcel
import android.os.Parcelable

class ScannerCreator : Parcelable.Creator<RenvoToValidationFragment.UIState.Scanner> {
    override fun createFromParcel(parcel: Parcel): RenvoToValidationFragment.UIState.Scanner {
        // One int is consumed and ignored, so later reads from the parcel start after it.
        parcel.readInt()
        return RenvoToValidationFragment.UIState.Scanner
    }

    override fun newArray(size: Int): Array<RenvoToValidationFragment.UIState.Scanner?> {
        return arrayOfNulls(size)
    }
}
