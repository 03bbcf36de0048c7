package formatting

object SmartcardNumbers {
    /** A smartcard number in groups of four digits ("6335 9876 5432 1098"). */
    fun format(number: String): String = number.filterNot { it.isWhitespace() }.chunked(4).joinToString(" ")
}
