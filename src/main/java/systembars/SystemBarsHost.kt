package systembars

/**
 * A host activity whose status bar its fragments restyle: light (dark icons) or dark.
 */
interface SystemBarsHost {

    fun setLightStatusBar(light: Boolean)
}
