package taskevents

/** Told when a task completes. */
fun interface TaskSuccessListener<T> {
    fun onTaskComplete(task: T)
}
