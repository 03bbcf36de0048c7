package app.binder

import android.os.IBinder
import android.os.Parcel

/** A Play services binder interface: its descriptor and the binder its calls go to. */
open class BinderProxy(private val remote: IBinder, private val descriptor: String) {
    /** A parcel with the interface token written. */
    fun obtainData(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    /** A one-way call [code] with [data], which is recycled. */
    fun transact(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

/** A request waiting on a serial queue; the queue runs the next once this one fails or ends. */
class QueuedRequest(val queue: RequestQueue, val result: Result, private val task: Runnable) {
    fun start() = task.run()

    class RequestQueue {
        val pending = java.util.ArrayDeque<QueuedRequest>()
        var state = 0
    }

    fun interface Result {
        fun fail(e: Exception)
    }
}
