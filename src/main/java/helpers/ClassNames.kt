package helpers

object ClassNames {
    /** The class a log line names as its source. */
    fun classOf(source: Any): Class<*> = source.javaClass
}
