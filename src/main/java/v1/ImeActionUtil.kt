package v1

/** Compose's ImeAction by its int value (KeyboardOptions keeps it unboxed): equality and name. */
object ImeActionUtil {
    fun isSameValue(a: Int, b: Int): Boolean = a == b

    /** Compose's names for the values -1..7; any other value gives "Invalid". */
    fun getImeActionName(value: Int): String = when (value) {
        -1 -> "Unspecified"
        0 -> "None"
        1 -> "Default"
        2 -> "Go"
        3 -> "Search"
        4 -> "Send"
        5 -> "Previous"
        6 -> "Next"
        7 -> "Done"
        else -> "Invalid"
    }
}
