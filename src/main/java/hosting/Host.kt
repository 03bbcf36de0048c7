package hosting

/** The screen that hosts the home content and reloads it (TaskHandler kind 26). */
interface Host {
    fun refresh()
}
