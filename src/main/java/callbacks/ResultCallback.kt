package callbacks

/** Told how an operation ended. */
interface ResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(error: Throwable)
}
