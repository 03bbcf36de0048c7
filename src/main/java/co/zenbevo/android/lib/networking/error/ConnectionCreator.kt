/*
 * Rebuilds a NetworkErrorException.Connection from a parcel by reading one serialized IOException
 * and wrapping it, and newArray returns a null-filled array of the requested size.
 */
package co.zenbevo.android.lib.networking.error

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException

internal class ConnectionCreator : Parcelable.Creator<NetworkErrorException.Connection> {
    override fun createFromParcel(parcel: Parcel): NetworkErrorException.Connection {
        // A null or non-IOException value read here makes the cast throw.
        val exception = parcel.readSerializable() as IOException
        return NetworkErrorException.Connection(exception)
    }

    override fun newArray(size: Int): Array<NetworkErrorException.Connection?> {
        return arrayOfNulls(size)
    }
}
