package app.util2

internal infix fun Int.intsEqual(other: Int): Boolean = this == other
/**
 * Parses a decimal [UInt] or returns null for invalid input or overflow.
 */
fun String.parseUIntOrNull(): UInt? {
    checkRadix(10)
    val length = length
    if (length == 0) return null
    val firstChar = this[0]
    // Only '+' is accepted as a sign. '-' is rejected because the result is unsigned, and a lone
    // "+" returns null.
    val start = if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        1
    } else {
        0
    }
    val radix = 10u
    // UInt.MAX_VALUE / 36; narrowed to the limit for radix 10 once it is exceeded
    val limitForMaxRadix = 119304647u
    var limitBeforeMul = limitForMaxRadix
    var result = 0u
    for (index in start until length) {
        // Character.digit also accepts non-ASCII Unicode decimal digits.
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = UInt.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val next = result * radix
        result = next + digit.toUInt()
        // Adding the digit can wrap. For "4294967296", next is 4294967290 and adding 6 wraps to 0,
        // which is less than next, so the result is null.
        if (result < next) return null
    }
    return result
}
/**
 * Parses a decimal [ULong] or returns null for invalid input or overflow.
 */
fun String.parseULongOrNull(): ULong? {
    checkRadix(10)
    val length = length
    if (length == 0) return null
    val firstChar = this[0]
    val start = if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        1
    } else {
        0
    }
    val radix = 10uL
    // ULong.MAX_VALUE / 36; narrowed to the limit for radix 10 once it is exceeded
    val limitForMaxRadix = 512409557603043100uL
    var limitBeforeMul = limitForMaxRadix
    var result = 0uL
    for (index in start until length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val next = result * radix
        // This step wraps the same way as the UInt version, and the check below catches it.
        result = next + digit.toUInt()
        if (result < next) return null
    }
    return result
}
