/*
 * Rebuilds a DialogKind.Verification from a Parcel in written order: id, title, message, toggle
 * label, primary action, a secondary action guarded by an int flag, and an int read as
 * isAutoDismiss. No isModal value is read.
 */
package co.zenbevo.android.lib.dialog_manager

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class VerificationDialogKindCreator : Parcelable.Creator<DialogKind.Verification> {

    override fun createFromParcel(parcel: Parcel) =
        DialogKind.Verification(
            id = parcel.readString()!!,
            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            toggleLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            primaryAction = DialogAction.CREATOR.createFromParcel(parcel),
            secondaryAction = if (parcel.readInt() == 0) null else DialogAction.CREATOR.createFromParcel(
                parcel
            ),
            isAutoDismiss = parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<DialogKind.Verification?> = arrayOfNulls(size)
}
