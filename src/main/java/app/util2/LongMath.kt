package app.util2

/**
 * Reads i as unsigned: the top 53 bits times 2048 plus the low 11, so -1L gives about 1.8e19.
 */
fun longToDouble(i: Long): Double {
    return (i ushr 11).toDouble() * 2048.0 + (i and 2047).toDouble()
}
fun Long.toRadixString(radix : Int) : String {
    if (this >= 0) return this.toString(radix)
    else {
        // Unsigned division: divide half of the value by the radix, double the quotient, then correct the remainder
        val quot = (this.ushr(1) / radix.toLong()) shl 1
        val rem = this - (quot * radix)

        val (fquot, frem ) =
            if (rem >= radix) {
                Pair(quot + 1, rem - radix)
            }
            else {
                Pair(quot, rem)
            }

        val quotStr = fquot.toString(radix)
        val remStr = frem.toString(radix)

        // frem is always below radix, so remStr is a single digit.
        return quotStr + remStr
    }
}
