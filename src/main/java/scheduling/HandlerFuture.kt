package scheduling

/** A task scheduled on a handler, completed through its completer. */
typealias HandlerFuture = concurrent.DelayedHandlerTask
