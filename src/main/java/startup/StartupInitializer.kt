package startup

/**
 * The work the application runs once at start, after every other step of its onCreate: each task
 * runs synchronously, in list order.
 */
class StartupInitializer(val tasks: List<Runnable>)
