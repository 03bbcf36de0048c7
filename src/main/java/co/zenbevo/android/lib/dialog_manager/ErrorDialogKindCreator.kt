/*
 * Rebuilds a DialogKind.Error from a Parcel by reading its fields in a fixed order: id, message,
 * primary action, an optional secondary action, then two ints read as booleans. A Parcel holds no
 * field names, so this read order must match the write order exactly.
 */
package co.zenbevo.android.lib.dialog_manager

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class ErrorDialogKindCreator : Parcelable.Creator<DialogKind.Error> {

    override fun createFromParcel(parcel: Parcel) =
        DialogKind.Error(
            id = parcel.readString()!!,
            message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            primaryAction = DialogAction.CREATOR.createFromParcel(parcel),
            secondaryAction = if (parcel.readInt() == 0) null else DialogAction.CREATOR.createFromParcel(
                parcel
            ),
            isModal = parcel.readInt() != 0,
            isAutoDismiss = parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<DialogKind.Error?> = arrayOfNulls(size)
}
