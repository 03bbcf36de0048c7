package futures

/** Told of a successful result. */
fun interface ResultCallback<T> {
    fun onSuccess(result: T)
}
