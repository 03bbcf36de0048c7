/*
 * Rebuilds a DialogKind.Generic from a Parcel: id, title, message and primary action, then the
 * optional secondary and supplementary actions, each after an int presence flag, then text gravity
 * and two int-encoded booleans. Reads must follow the written order exactly, because a Parcel has
 * no field names.
 */
package co.zenbevo.android.lib.dialog_manager

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class GenericDialogKindCreator : Parcelable.Creator<DialogKind.Generic> {

    override fun createFromParcel(parcel: Parcel) =
        DialogKind.Generic(
            id = parcel.readString()!!,
            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            primaryAction = DialogAction.CREATOR.createFromParcel(parcel),
            secondaryAction = if (parcel.readInt() == 0) null else DialogAction.CREATOR.createFromParcel(
                parcel
            ),
            supplementaryAction = if (parcel.readInt() == 0) null else SupplementaryAction.CREATOR.createFromParcel(
                parcel
            ),
            textGravity = parcel.readInt(),
            isModal = parcel.readInt() != 0,
            isAutoDismiss = parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<DialogKind.Generic?> = arrayOfNulls(size)
}
