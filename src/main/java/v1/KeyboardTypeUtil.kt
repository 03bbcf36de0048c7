package v1

/** Compose's KeyboardType by its int value (KeyboardOptions keeps it unboxed): equality and name. */
object KeyboardTypeUtil {
    fun isSameValue(a: Int, b: Int): Boolean = a == b

    /** Compose's names for the values 0..9; any other value gives "Invalid". */
    fun getKeyboardTypeName(value: Int): String = when (value) {
        0 -> "Unspecified"
        1 -> "Text"
        2 -> "Ascii"
        3 -> "Number"
        4 -> "Phone"
        5 -> "Uri"
        6 -> "Email"
        7 -> "Password"
        8 -> "NumberPassword"
        9 -> "Decimal"
        else -> "Invalid"
    }
}
