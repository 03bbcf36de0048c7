/*
 * Error body decoded from JSON by kotlinx.serialization. It is also Parcelable, so Response can
 * nest it in its parcel, and java Serializable.
 */
package co.zenbevo.android.lib.networking.error

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.parcel.ModelParcelCreator

@Serializable
data class NetworkErrorResponse(
    val correlationId: String,
    val logInfo: String,
    val errorType: String,
    val errorCode: String
) : Parcelable, java.io.Serializable {

    /**
     * The four strings are written in declaration order, and the reader must read them back in
     * that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(correlationId)
        parcel.writeString(logInfo)
        parcel.writeString(errorType)
        parcel.writeString(errorCode)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = ModelParcelCreator(25) as Parcelable.Creator<NetworkErrorResponse>
    }
}
