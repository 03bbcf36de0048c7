package text

/** String helpers of the merged holders. */
object Strings {
    /** [parts] joined with nothing between them (null parts as "null"). */
    @JvmStatic
    fun concat(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
