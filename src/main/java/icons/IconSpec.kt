package icons

/** The look of a stop icon. */
enum class IconStyle { DEFAULT, SELECTED }

/** What a stop icon is drawn from: its style, icon id and colours. */
sealed class IconSpec {
    abstract val style: IconStyle
    abstract val iconId: String?
    abstract val stopColor: Int
}

/** An icon drawn in [color]. */
data class ColoredIconSpec(
    override val style: IconStyle,
    val color: Int,
    override val iconId: String?,
    val badge: String?,
    override val stopColor: Int,
) : IconSpec()

/** An icon drawn in its own colours. */
data class PlainIconSpec(
    override val style: IconStyle,
    override val iconId: String?,
    val badge: String?,
    override val stopColor: Int,
) : IconSpec()
