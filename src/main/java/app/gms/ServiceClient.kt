package app.gms

/** A connected Play services client and its service. */
fun interface ServiceClient {
    fun service(): Any
}

object Checks {
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
