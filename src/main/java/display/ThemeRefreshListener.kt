package display

/** A screen that restyles itself (light or dark) from what it currently shows; a child screen asks it to after its content changed. */
interface ThemeRefreshListener {
    fun refreshTheme()
}
