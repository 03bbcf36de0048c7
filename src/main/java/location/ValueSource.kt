package location

/** A value loaded on demand (SwitchRunnable's default kind hands it to a ResultSink). */
fun interface ValueSource {
    fun load(): Any?
}
