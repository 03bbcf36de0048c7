package tasks

import dispatch.DispatchTask

/**
 * The task sources of calls still waiting on a bound service, guarded by [lock] (Play Core's
 * service connection manager); each leaves [tasks] when its task completes.
 */
class PendingTasks {
    val lock = Any()
    val tasks: MutableSet<DispatchTask> = HashSet()
}
