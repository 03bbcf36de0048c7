/*
 * Recreates a Glyph UI state from a parcel by reading a single int flag, and allocates nullable
 * arrays of it.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.os.Parcel
import android.os.Parcelable

class GlyphCreator : Parcelable.Creator<RenvoToValidationFragment.UIState.Glyph> {
    override fun createFromParcel(parcel: Parcel): RenvoToValidationFragment.UIState.Glyph {
        // Any non-zero int gives true and 0 gives false, so 1 and -1 both give true.
        return RenvoToValidationFragment.UIState.Glyph(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<RenvoToValidationFragment.UIState.Glyph?> {
        return arrayOfNulls(size)
    }
}
