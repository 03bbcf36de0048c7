package geometry

/**
 * Compose's Size as a packed long (width's float bits high, height's low), under the name the
 * app's code reads it by (compose.painter.ColorPainter in Java, which can't reach
 * `Size.Unspecified`'s mangled getter; ripple.RippleView).
 */
object TextFieldSize {
    /** Size.Unspecified, packed: both sides NaN. */
    const val UNSPECIFIED: Long = PackedSize.UNSPECIFIED

    @JvmStatic
    fun width(packed: Long): Float = PackedSize.widthOf(packed)

    @JvmStatic
    fun height(packed: Long): Float = PackedSize.heightOf(packed)

    /**
     * The width of a measured Size held boxed (a state's value, which Java can't unbox: its
     * `unbox-impl` is mangled): the gift sheet's suggestions menu is as wide as the e-mail field.
     */
    @JvmStatic
    fun convert(size: Any?): Float = (size as androidx.compose.ui.geometry.Size).width
}
