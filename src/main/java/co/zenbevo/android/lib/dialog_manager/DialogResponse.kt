package co.zenbevo.android.lib.dialog_manager

import android.os.Parcel
import android.os.Parcelable

/** The button a dialog was answered with; actions are registered per dialog id and response. */
enum class DialogResponse : Parcelable {
    Button1, Button2, Button3, Cancel;

    override fun describeContents(): Int = 0

    // Written by name, as the parcel readers read it back with valueOf.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogResponse> = object : Parcelable.Creator<DialogResponse> {
            override fun createFromParcel(`in`: Parcel): DialogResponse = valueOf(`in`.readString()!!)

            override fun newArray(size: Int): Array<DialogResponse?> = arrayOfNulls(size)
        }
    }
}
