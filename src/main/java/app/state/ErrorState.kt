package app.state

/** A stream's error carried on as a state, so the stream goes on instead of failing. */
data class ErrorState(val error: Throwable) : DataState()
