package app.tasks

/**
 * The libraries declared through the component container ([providers], TaskKey values) and the
 * shared registry [handler]; [userAgent] lists them as "name/version" separated by spaces.
 */
class TaskRegistry(@JvmField val providers: Set<*>, @JvmField val handler: TaskHandler?) {
    fun userAgent(): String = providers.filterIsInstance<TaskKey>().joinToString(" ") { it.libraryName + "/" + it.version }
}
