package extensions

object CardNumbers {
    /** A card number as shown: its last four digits after masked groups ("•••• 1234"). */
    fun format(number: String): String = "•••• " + number.takeLast(4)
}
