package gmsapi

/** A call made on a connected Play services client, completing [completion] (RemoteCall). */
fun interface ClientCall {
    fun accept(client: Any?, completion: Any?)
}
