package co.zenbevo.android.lib.networking.error

/** Whether the server answered 404 Not Found. */
fun Throwable.is404(): Boolean = isNotFound()
