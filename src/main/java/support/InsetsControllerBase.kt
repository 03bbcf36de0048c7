package support

/**
 * Sets how the system bars draw their icons: light bars get dark icons. One subclass a platform
 * level (viewinsets.InsetsControllerApi23, 26, 30).
 */
abstract class InsetsControllerBase {
    abstract fun setLightStatusBars(light: Boolean)

    abstract fun setLightNavigationBars(light: Boolean)
}
