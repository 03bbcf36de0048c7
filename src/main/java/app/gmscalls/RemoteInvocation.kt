package app.gmscalls

/** A call on a connected location client, completing [source]. */
fun interface RemoteInvocation<C, S> {
    fun requestLocationSettings(client: Any?, source: Any?)
}
