package binder

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * Play services' binder stub base (play-services-maps' internal Stub): attaches itself under
 * [descriptor], checks the caller's interface token on each call and hands the call to
 * [handleTransaction]. [kind] is the merged class's kind, which the subclasses pass and nothing reads.
 */
abstract class BinderStub(private val descriptor: String, kind: Int) : Binder(), IInterface {
    init {
        attachInterface(this, descriptor)
    }

    override fun asBinder(): IBinder = this

    /** Handles one call: false for a code the stub doesn't know. */
    abstract fun handleTransaction(code: Int, data: Parcel, reply: Parcel): Boolean

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) return true
        } else {
            data.enforceInterface(descriptor)
        }
        return handleTransaction(code, data, reply ?: Parcel.obtain())
    }
}
