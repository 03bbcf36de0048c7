package waiting

/** A thread or continuation waiting for an operation; [resume] lets it go on. */
fun interface Waiter {
    fun resume()
}
