package registry

import java.util.concurrent.CopyOnWriteArrayList

/** Work the main screen runs each time it resumes. */
fun interface ResumeTask {
    fun execute()
}

/** The tasks the main screen runs on each resume, in the order they were added. */
class ResumeTaskRegistryImpl {
    val tasks: MutableList<ResumeTask> = CopyOnWriteArrayList()

    fun add(task: ResumeTask) {
        tasks += task
    }
}
