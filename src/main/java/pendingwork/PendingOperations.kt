package pendingwork

import java.util.LinkedList

/** An operation others wait on: its result once there, its waiters, and what runs now. */
class PendingOperations {
    var result: Any? = null
    val waiters = LinkedList<waiting.Waiter>()
    var current: Any? = null
}
