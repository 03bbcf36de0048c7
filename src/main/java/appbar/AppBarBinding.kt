package appbar

/**
 * A host activity whose fragments restyle its system bars: dark (true) or light status-bar icons
 * for what lies behind them, and whether its screens may go full screen or show its toolbar.
 */
interface AppBarBinding {
    val showToolbar: Boolean
        get() = false

    val isFullscreenAllowed: Boolean
        get() = false

    fun setLightStatusBars(lightStatus: Boolean)

    /** Content behind the bars turned dark ([isDarkMode]) or light: light icons over dark content, dark icons over light. */
    fun onThemeChanged(isDarkMode: Boolean) = setLightStatusBars(!isDarkMode)
}
