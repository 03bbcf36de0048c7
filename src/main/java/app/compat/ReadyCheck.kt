package app.compat

/** Whether a component is ready to be used. */
fun interface ReadyCheck {
    fun isReady(): Boolean
}
