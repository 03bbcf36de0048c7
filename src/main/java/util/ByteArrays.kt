package util

/** Byte array helpers of the app's crypto code. */
object ByteArrays {
    /**
     * The XOR of [length] bytes of [x] from [offsetX] and of [y] from [offsetY] (Tink's
     * Bytes.xor); throws when either range runs past its array.
     */
    @JvmStatic
    fun xor(offsetX: Int, offsetY: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray {
        if (length < 0 || x.size - length < offsetX || y.size - length < offsetY) {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }
        val result = ByteArray(length)
        for (i in 0 until length) {
            result[i] = (x[i + offsetX].toInt() xor y[i + offsetY].toInt()).toByte()
        }
        return result
    }
}
