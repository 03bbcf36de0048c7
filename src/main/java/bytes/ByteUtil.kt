package bytes

/** Byte helpers of the XMSS code. */
object ByteUtil {
    /** [value] as [size] big-endian bytes (the low bytes of the value; higher ones are zero). */
    @JvmStatic
    fun toBytesBigEndian(value: Long, size: Int): ByteArray {
        val out = ByteArray(size)
        var rest = value
        for (index in size - 1 downTo 0) {
            out[index] = rest.toByte()
            rest = rest ushr 8
        }
        return out
    }

    @JvmStatic
    fun toBytesBigEndian(value: Int, size: Int): ByteArray = toBytesBigEndian(value.toLong(), size)
}
