/*
 * Pairs a DialogResponse with its button label and makes the pair Parcelable, with equality and
 * hashing based on both fields.
 */
package co.zenbevo.android.lib.dialog_manager

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class DialogAction(
    val response: DialogResponse,
    val label: CharSequence
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogAction) return false

        if (response != other.response) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = response.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "DialogAction(response=$response, label=$label)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The response is written first and the label second, and createFromParcel reads them back in
     * this same order; changing either side alone would misread the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        response.writeToParcel(out, flags)
        TextUtils.writeToParcel(label, out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogAction> = object : Parcelable.Creator<DialogAction> {
            override fun createFromParcel(`in`: Parcel): DialogAction {
                // The read order must match writeToParcel exactly: response first, then label.
                return DialogAction(DialogResponse.CREATOR.createFromParcel(`in`),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<DialogAction?> {
                // Every slot starts as null and is filled when the framework unparcels an array.
                return arrayOfNulls(size)
            }
        }
    }
}
