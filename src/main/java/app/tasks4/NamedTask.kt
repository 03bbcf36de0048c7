package app.tasks4

/**
 * The NamedTask class represents a single named task.
 *
 * @property[name] The name of this task
 * @property[enabled] Whether this task is enabled.
 */
abstract class NamedTask(
    val name: String,
    val enabled: Boolean,
) {
    /** The owning [TicketNoteItem], if any  */
    var owner: TicketNoteItem? = null

    /** Last time seen, -1 until set  */
    var lastSeen: Long = -1

    /** Implemented by each concrete task  */
    abstract val duration: Long

    /** Return the task name  */
    override fun toString(): String {
        // Only the name is printed, so the enabled flag and duration never show in string output.
        return name
    }
}
