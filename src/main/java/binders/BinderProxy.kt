package binders

import android.os.IBinder
import android.os.Parcel

/** Calls on a remote binder that speaks [descriptor]: each call's data starts with the interface token. */
open class BinderProxy(val remote: IBinder, val descriptor: String) {
    fun obtainData(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    /** Sends [data] as call [code] and waits for the reply, rethrowing the exception it carries. */
    fun transact(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
