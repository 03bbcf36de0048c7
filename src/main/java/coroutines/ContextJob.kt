package coroutines

/** The coroutine context's Job element, under the name its importers use. */
typealias ContextJob = kotlinx.coroutines.Job

