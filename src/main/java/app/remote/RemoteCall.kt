package app.remote

/** A call on a connected Google Pay client, completing [completion]. */
fun interface RemoteCall {
    fun requestPaymentData(client: Any?, completion: Any?)
}
