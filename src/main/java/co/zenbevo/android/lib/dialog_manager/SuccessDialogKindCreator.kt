/*
 * Rebuilds a DialogKind.Success from a Parcel in written order: id, a required message and primary
 * action, and an int read as isModal, where any nonzero value means true.
 */
package co.zenbevo.android.lib.dialog_manager

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class SuccessDialogKindCreator : Parcelable.Creator<DialogKind.Success> {

    override fun createFromParcel(parcel: Parcel) =
        DialogKind.Success(
            id = parcel.readString()!!,
            message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            primaryAction = DialogAction.CREATOR.createFromParcel(parcel),
            isModal = parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<DialogKind.Success?> = arrayOfNulls(size)
}
