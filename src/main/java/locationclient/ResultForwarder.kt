package locationclient

import tasks.TaskCompletion

/** Completes [completion] once the service has registered [transport]'s listener. */
class ResultForwarder(val completion: TaskCompletion, val transport: ListenerTransport) {
    fun onRegistered() {
        completion.trySetResult(null)
    }

    fun onFailed(error: Exception) {
        completion.trySetException(error)
    }
}
