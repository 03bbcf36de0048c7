package textutil

/** The compiler's string-building outline that finishes a message begun with startBuilder. */
object ViewInflater {
    /** Appends the three parts to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: String, second: String, third: String): String =
        builder.append(first).append(second).append(third).toString()
}
