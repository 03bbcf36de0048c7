package hex

/** The sixteen lowercase hex digits, by value (as okio's HEX_DIGIT_CHARS). */
val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
