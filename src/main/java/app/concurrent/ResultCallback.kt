package app.concurrent

/** A future's outcome callback as DispatchAdapter implements it: the value, or the failure. */
interface ResultCallback<T> {
    fun onSuccess(value: T)

    fun onError(error: Throwable)
}
