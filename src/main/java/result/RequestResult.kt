package result

/** A request's state: still running, done with its data, or failed. */
sealed class RequestResult<out T> {
    object Pending : RequestResult<Nothing>()

    data class Success<out T>(val data: T) : RequestResult<T>()

    data class Error(val error: Throwable) : RequestResult<Nothing>()
}
