package app.dispatch10

/** Receives a loaded value or the failure that stopped it. */
interface ResultSink {
    fun setResult(value: Any?)

    fun setError(error: Exception)
}
