package maps

import android.os.Parcel
import android.os.RemoteException

/** The binder proxy of a map's settings: a call is one parcel sent under a transaction code. */
interface MapSettingsProxy {
    fun obtainParcel(): Parcel

    @Throws(RemoteException::class)
    fun transactVoid(parcel: Parcel, code: Int)
}
