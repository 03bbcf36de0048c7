/*
 * Models networking failures as a sealed IOException with two Parcelable cases: an HTTP error
 * response and a connection failure. The base class routes cause through underlyingException,
 * which is null unless a subclass overrides it. Response parcels its code, a presence marker, the
 * optional body and the description, and Connection parcels its IOException as Serializable.
 */
package co.zenbevo.android.lib.networking.error

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException

sealed class NetworkErrorException : IOException(), Parcelable {

    open val underlyingException: Exception?
        get() = null

    override val cause: Throwable?
        get() = underlyingException

    companion object;

    data class Response(
        val responseCode: Int,
        val response: NetworkErrorResponse?,
        val description: String?
    ) : NetworkErrorException() {

        /**
         * For responseCode 404 with errorCode "S_X", this gives
         * "NetworkErrorException.Response(responseCode=404, errorCode=S_X)".
         */
        override val message: String?
            get() = "NetworkErrorException.Response(responseCode=$responseCode, errorCode=${response?.errorCode})"

        /**
         * With a null description, Throwable's toString is used, which prints the class name
         * followed by message.
         */
        override fun toString(): String = description ?: super.toString()

        /**
         * Whatever reads this parcel must consume the int code, the marker, the optional body and
         * the string in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(responseCode)

            // 0/1 marker for the nullable response
            if (response == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                response.writeToParcel(dest, flags)
            }

            dest.writeString(description)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Response> = ResponseCreator()
        }
    }

    data class Connection(
        override val cause: IOException
    ) : NetworkErrorException() {

        /**
         * Returning cause here keeps underlyingException consistent with the overridden cause.
         */
        override val underlyingException: Exception?
            get() = cause

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(cause)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Connection> = ConnectionCreator()
        }
    }
}
