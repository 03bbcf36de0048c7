/*
 * Rebuilds a NetworkErrorException.Response from a parcel by reading, in order, the status code, a
 * presence flag with an optional NetworkErrorResponse, and the raw body string.
 */
package co.zenbevo.android.lib.networking.error

import android.os.Parcel
import android.os.Parcelable

internal class ResponseCreator : Parcelable.Creator<NetworkErrorException.Response> {
    override fun createFromParcel(parcel: Parcel): NetworkErrorException.Response {
        val code = parcel.readInt()
        // A flag of 0 means no response object follows; any other value means its fields come next
        // and are read by NetworkErrorResponse.CREATOR.
        val response =
            if (parcel.readInt() == 0) null else NetworkErrorResponse.CREATOR.createFromParcel(
                parcel
            )
        val body = parcel.readString()
        return NetworkErrorException.Response(code, response, body)
    }

    override fun newArray(size: Int): Array<NetworkErrorException.Response?> {
        return arrayOfNulls(size)
    }
}
