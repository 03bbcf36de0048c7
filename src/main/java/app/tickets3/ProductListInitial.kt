package app.tickets3

/** The products state before any fetch in this session: the cached list is shown as loading. */
object ProductListInitial
