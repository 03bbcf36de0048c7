package listeners

import android.os.DeadObjectException

/** A call on a connected service [client], completing [completion] (Play services' RemoteCall). */
fun interface ServiceCall<C, R> {
    @Throws(DeadObjectException::class)
    fun run(client: C, completion: R)
}
