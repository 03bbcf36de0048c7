package app.util2

/** Defensive copies and hashes of byte arrays for the key and ciphertext classes. */
object ByteArrays {

    /** A copy of [data]; null stays null. */
    @JvmStatic
    fun copy(data: ByteArray?): ByteArray? = data?.clone()

    /** The bytes of [data] from [from] (inclusive) to [to] (exclusive). */
    @JvmStatic
    fun copyOfRange(from: Int, data: ByteArray, to: Int): ByteArray = data.copyOfRange(from, to)

    @JvmStatic
    fun copyRange(from: Int, data: ByteArray, to: Int): ByteArray = data.copyOfRange(from, to)

    @JvmStatic
    fun hash(data: ByteArray?): Int = java.util.Arrays.hashCode(data)

    /**
     * The icon for [key] from [provider] as a painter, loaded once per key in the caller's group on
     * [composer] (IconProvider.get); null when there is no provider or it has no such icon.
     */
    @JvmStatic
    fun rememberIconPainter(
        provider: icons.IconProvider?,
        key: String,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): androidx.compose.ui.graphics.painter.Painter? =
        provider?.let { icons.IconProvider.get(it, key, composer, changed) }
}
