package app.widget.favourites

/**
 * What the favourites widget provider keeps between updates: which widgets wait on a worker
 * (flag true keeps the widget in its loading state), and which it has handled.
 */
interface ServiceSupertype {
    val widgetFlags: MutableMap<Int, Boolean>

    fun markWidget(widgetId: Int)
}
