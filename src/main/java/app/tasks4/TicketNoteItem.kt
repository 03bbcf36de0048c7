package app.tasks4

/** The queue that owns [NamedTask]s: a task's [NamedTask.owner] is the queue it was scheduled on. */
class TicketNoteItem(val name: String) {
    /** The tasks scheduled on this queue, in order. */
    val tasks = mutableListOf<NamedTask>()

    /** Puts [task] on this queue and makes the queue its owner. */
    fun schedule(task: NamedTask) {
        task.owner = this
        tasks.add(task)
    }

    override fun toString() = name
}
