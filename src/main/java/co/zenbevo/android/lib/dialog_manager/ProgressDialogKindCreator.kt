/*
 * Rebuilds a DialogKind.Progress from a Parcel: id and message, then an int flag that, when
 * nonzero, is followed by the optional primary action. Unlike the other kinds, no modal or
 * auto-dismiss flag is read.
 */
package co.zenbevo.android.lib.dialog_manager

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class ProgressDialogKindCreator : Parcelable.Creator<DialogKind.Progress> {

    override fun createFromParcel(parcel: Parcel) =
        DialogKind.Progress(
            id = parcel.readString()!!,
            message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            primaryAction = if (parcel.readInt() == 0) null else DialogAction.CREATOR.createFromParcel(
                parcel
            )
        )

    override fun newArray(size: Int): Array<DialogKind.Progress?> = arrayOfNulls(size)
}
