package futures

/** Told of a successful result. */
fun interface ResultCallback<T> {
    fun onSuccess(result: T)

    /** Told of a failure instead; ignored unless overridden. */
    fun onFailure(e: Throwable) {}
}
