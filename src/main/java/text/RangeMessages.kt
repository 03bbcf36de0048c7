package text

/** Messages of range checks. */
object RangeMessages {
    /**
     * The start of a range message: "[startName][start][endName][end][sizeName]", for the caller to
     * append the size to (e.g. "startIndex: 2, endIndex: 9, size: ").
     */
    @JvmStatic
    fun begin(startName: String, start: Int, end: Int, endName: String, sizeName: String): StringBuilder =
        StringBuilder().append(startName).append(start).append(endName).append(end).append(sizeName)
}
